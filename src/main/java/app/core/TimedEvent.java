/*
 * Abstract base for item events that adds a mutable long timestamp.
 */
package app.core;

public abstract class TimedEvent extends ItemEventAdapter {
   public long timestamp;
}
