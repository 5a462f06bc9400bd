package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Linked segment whose state packs the pointer count into the upper 16 bits and the
 * count of cleaned cells into the lower 16 bits.
 */
public abstract class Segment extends LinkedNode implements Cancellable {
  public static final AtomicIntegerFieldUpdater POINTERS_UPDATER =
      AtomicIntegerFieldUpdater.newUpdater(
          Segment.class, "cleanedAndPointers$volatile");
  public final long index;
  private volatile int cleanedAndPointers$volatile;

  public Segment(long id, Segment prev, int pointers) {
    super(prev);
    this.index = id;
    // Pointers go in the upper 16 bits and the cleaned count starts at zero, so 2 pointers give
    // 0x20000.
    this.cleanedAndPointers$volatile = pointers << 16;
  }

  /**
   * Returns the number of cells in the segment.
   */
  public abstract int maxSlots();

  @Override
  public final boolean isRemoved() {
    // The state equals maxSlots only with zero pointers and every cell cleaned. The tail segment
    // is never removed.
    return POINTERS_UPDATER.get(this) == maxSlots() && getNext() != null;
  }

  public abstract void onCell(int index, kotlin.coroutines.CoroutineContext environment);

  /**
   * Adds a pointer to this segment unless it is already removed.
   */
  public final boolean tryIncPointer() {
    while (true) {
      int pointers = POINTERS_UPDATER.get(this);
      // A removed segment is never revived.
      if (pointers == maxSlots() && getNext() != null) {
        return false;
      }
      // Retries when another thread changed the state in between.
      if (POINTERS_UPDATER.compareAndSet(this, pointers, pointers + (1 << 16))) {
        return true;
      }
    }
  }

  /**
   * Removes a pointer and returns {@code true} when the segment is no longer needed:
   * it is not the last one and all its cells are cleaned.
   */
  public final boolean decPointer() {
    int p = POINTERS_UPDATER.addAndGet(this, -(1 << 16));
    return p == maxSlots() && getNext() != null;
  }

  public final void incCleaned() {
    // Removes only when the last cell is cleaned and no pointers remain.
    if (POINTERS_UPDATER.incrementAndGet(this) == maxSlots()) {
      remove();
    }
  }
}
