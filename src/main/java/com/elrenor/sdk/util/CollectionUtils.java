/*
 * Applies a Transformer or a Consumer to each element an iterator yields.
 */
package com.elrenor.sdk.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class CollectionUtils {

  public static final Collection map(Collection collection, Transformer transform) {
    return map(collection.iterator(), transform);
  }

  /**
   * Collects results into a new ArrayList and drops null results, so the output can be shorter
   * than the input. For example, a transformer returning null for odd numbers maps [1,2,3] to [2].
   */
  public static final Collection map(Iterator iterator, Transformer transformer) {
    Collection collection = new ArrayList();
    while (iterator.hasNext()) {
      Object transformed = transformer.apply(iterator.next());
      if (transformed != null) {
        collection.add(transformed);
      }
    }
    return collection;
  }

  public static final void forEach(Iterator iterator, Consumer action) {
    while (iterator.hasNext()) {
      action.accept(iterator.next());
    }
  }

}
