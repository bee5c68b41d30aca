/*
 * Null-tolerant string helpers. escape puts a backslash before every occurrence of the given
 * sequence, so escape("a.b", ".") gives a\.b. The equality checks treat two nulls as equal and
 * null versus text as unequal.
 */
package com.elrenor.sdk.util;

public class StringUtils {

  public static String escape(final String input, final CharSequence escape) {
    return input == null ? null : input.replace(escape, '\\' + escape.toString());
  }

  public static boolean equalsNullSafe(final String input1, final String input2) {
    return input1 == input2 || input1 != null && input2 != null && input1.equals(input2);
  }

  public static boolean notEqualsNullSafe(final String input1, final String input2) {
    return !equalsNullSafe(input1, input2);
  }

}
