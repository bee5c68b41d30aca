/*
 * Emptiness checks on text that delegate to TextUtils, treating null as empty.
 */
package com.elrenor.sdk.util;

import android.text.TextUtils;

public class CharSequenceUtils {

  public static final boolean isEmpty(CharSequence text) {
    return TextUtils.isEmpty(text);
  }

  public static final boolean isNotEmpty(CharSequence text) {
    return !TextUtils.isEmpty(text);
  }

}
