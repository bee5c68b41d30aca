/*
 * Mapping function that CollectionUtils.map applies to each element; null results are dropped.
 */
package com.elrenor.sdk.util;

public interface Transformer {

  Object apply(Object input);

}
