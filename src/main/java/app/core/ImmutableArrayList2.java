/*
 * Read-only list over a caller-supplied array whose first elementCount slots are the elements. The
 * array is kept, not copied, so later writes to it show through.
 */
package app.core;

import java.util.Objects;

public final class ImmutableArrayList2 extends ImmutableListBase {
  /**
   * Shared empty instance with no slots.
   */
  public static final ImmutableArrayList2 EMPTY = new ImmutableArrayList2(0, new Object[0]);

  public final transient Object[] elements;
  public final transient int elementCount;

  /**
   * elementCount should not exceed elements.length, because get and copyIntoArray index the array
   * up to that count.
   */
  public ImmutableArrayList2(int elementCount, Object[] elements) {
    this.elements = elements;
    this.elementCount = elementCount;
  }

  @Override
  public final int internalArrayStart() {
    return 0;
  }

  @Override
  public final Object get(int index) {
    // Bounds are checked against elementCount, not the array length. A null slot makes
    // requireNonNull throw.
    com.google.common.base.Preconditions.checkElementIndex(index, elementCount);
    Object e= elements[index];
    Objects.requireNonNull(e);
    return (e);
  }

  @Override
  public final Object[] internalArray() {
    return elements;
  }

  @Override
  public final boolean isPartialView() {
    return false;
  }

  @Override
  public final int internalArrayEnd() {
    return elementCount;
  }

  @Override
  public final int size() {
    return elementCount;
  }

  /**
   * Copies the first elementCount slots to dst starting at 0 and returns how many were written.
   * dst needs at least that many slots, or arraycopy throws.
   */
  @Override
  public final int copyIntoArray(Object[] dst) {
    Object[] src = elements;
    int size = elementCount;
    System.arraycopy(src, 0, dst, 0, size);
    return size;
  }
}
