/*
 * Immutable holder of two long values that are set once.
 */
package app.core;

public final class LongPair2 {
   public final long first;
   public final long second;

   public LongPair2(long first, long second) {
      this.first = first;
      this.second = second;
   }
}
