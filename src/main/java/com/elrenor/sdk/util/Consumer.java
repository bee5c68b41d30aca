/*
 * Callback that CollectionUtils.forEach calls once per element; forEach ignores its return value.
 */
package com.elrenor.sdk.util;

public interface Consumer {

  Object accept(Object input);

}
