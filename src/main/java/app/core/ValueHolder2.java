/*
 * Immutable holder for one AppTracker reference, set at construction.
 */
package app.core;

public final class ValueHolder2 {
  public final AppTracker value;

   public ValueHolder2(final AppTracker value) {

      super();
      this.value = value;
   }
}
