/*
 * Null-tolerant emptiness checks for bundles, collections, maps and arrays: null and size zero
 * both count as empty, and each isNotEmpty is the plain negation of the matching isEmpty.
 */
package com.elrenor.sdk.util;

import android.os.Bundle;

import java.util.Collection;
import java.util.Map;

public class EmptyChecks {

  public static final boolean isEmpty(Bundle bundle) {
    return bundle == null || bundle.size() == 0;
  }

  public static final boolean isEmpty(Collection collection) {
    return collection == null || collection.size() == 0;
  }

  public static final boolean isEmpty(Map map) {
    return map == null || map.size() == 0;
  }

  public static final boolean isEmpty(Object[] array) {
    return array == null || array.length == 0;
  }

  /**
   * Java picks this overload over Object[] for String[] arguments, and it gives the same result.
   */
  public static final boolean isEmpty(String[] strings) {
    return strings == null || strings.length == 0;
  }

  public static final boolean isNotEmpty(Bundle bundle) {
    return !isEmpty(bundle);
  }

  public static final boolean isNotEmpty(Collection collection) {
    return !isEmpty(collection);
  }

  public static final boolean isNotEmpty(Map map) {
    return !isEmpty(map);
  }

  public static final boolean isNotEmpty(Object[] array) {
    return !isEmpty(array);
  }

  public static final boolean isNotEmpty(String[] strings) {
    return !isEmpty(strings);
  }
}
