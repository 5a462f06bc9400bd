/*
 * Mutable holder for a data object, flags, a count and a timestamp.
 */
package app.core;

public final class RecordState {
   public Object data;
   public  int flags;
   public  int count;
    public long timestamp;

   public  RecordState() {
   }
}
