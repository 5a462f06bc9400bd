/*
 * Keeps an immutable set's elements twice: in a plain array that gives iteration order and copies,
 * and in a separate table that is probed linearly for contains. The hash code is passed in
 * precomputed rather than derived from the elements.
 */
package app.core;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Immutable hash set backed by an element array and an open-addressing lookup table.
 */
public final class ImmutableObjectSet extends ImmutableSet {
  public static final Object[] EMPTY_ARRAY = new Object[0];

  /**
   * With an empty table, contains returns false before any probing.
   */
  public static final ImmutableObjectSet EMPTY =
      new ImmutableObjectSet(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);

  public final transient Object[] table;
  public final transient int mask;
  public final transient int hash;
  public final transient Object[] elements;

  /**
   * The set's size; elements may hold more slots than this, so every read stops at length.
   */
  public final transient int length;

  public ImmutableObjectSet(
       int hash,
       int mask,
       int size,
       Object[] elements,
      Object[] table) {
    this.table = table;
    this.hash = hash;
    this.elements = elements;
    this.mask = mask;
    this.length = size;
  }

  @Override
  public final boolean contains( Object target) {
    if (target == null || table.length == 0) {
      return false;
    }
    // Probing starts at the mixed hash, steps one slot at a time, and wraps through mask, so the
    // table length is expected to be mask + 1. A miss ends only at an empty slot, so the table
    // needs at least one null.
    for (int i = SheetHelpers.mixHash(target.hashCode()); ; i++) {
      Object candidate = table[i & mask];
      if (candidate == null) {
        return false;
      } else if (candidate.equals(target)) {
        return true;
      }
    }
  }

  @Override
  public final int size() {
    return length;
  }

  @Override
  public final ImmutableList asList() {
    // Copies only the first length elements, and iterator calls this, so each iterator walks its
    // own fresh list.
    return ImmutableList.copyOf(Arrays.copyOf(elements, length));
  }

  public final int internalArrayStart() {
    return 0;
  }

  @Override
  public final Iterator iterator() {
    return asList().listIterator(0);
  }

  public final Object[] internalArray() {
    return elements;
  }

  public final int internalArrayEnd() {
    return length;
  }

  @Override
  public final int hashCode() {
    return hash;
  }

  @Override
  public final int copyIntoArray( Object[] dst) {
    System.arraycopy(elements, 0, dst, 0, length);
    return length;
  }
}
