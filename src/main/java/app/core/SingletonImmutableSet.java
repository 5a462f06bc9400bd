/*
 * Represents an immutable set holding exactly one element. Size, membership, iteration, hashing
 * and text are all answered from that single stored reference, with no backing collection.
 */
package app.core;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterators;

import java.util.Iterator;

public final class SingletonImmutableSet extends ImmutableSet {
  public final transient Object element;

  public SingletonImmutableSet(Object element) {
    this.element = element;
  }

  @Override
  public final int size() {
    return 1;
  }

  @Override
  public final boolean contains(Object target) {
    // Calls equals on the stored element, so a null element throws here, while a null target
    // yields false.
    return element.equals(target);
  }

  @Override
  public final Iterator iterator() {
    return Iterators.singletonIterator(element);
  }

  @Override
  public final ImmutableList asList() {
    Object[] elements = {element};
    for (int i = 0; i < 1; i++) {
      if (elements[i] == null) {
        throw new NullPointerException("at index " + i);
      }
    }
    return ImmutableList.copyOf(elements);
  }

  @Override
  public final int copyIntoArray(Object[] dst) {
    dst[0] = element;
    return 1;
  }

  @Override
  public final String toString() {
    return TextParts.join("[", element.toString(), "]");
  }

  @Override
  public final int hashCode() {
    // Equals the element's own hash, which matches the set rule that a set's hash is the sum of
    // its elements' hashes.
    return element.hashCode();
  }
}
