/*
 * Pairs a fixed value with the descriptor read from a TimelineSource when constructed.
 */
package app.core;

public final class ValueHolder5 implements ValueHolderType {
   public final Object value;
   public Descriptor descriptor;

   public ValueHolder5(Object value, TimelineSource source) {
      this.value = value;
      // Read once here; later reassignment of the source's descriptor is not reflected.
      this.descriptor = source.descriptor;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final Descriptor getDescriptor() {
      return this.descriptor;
   }
}
