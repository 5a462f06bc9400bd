/*
 * Immutable holder of the int kind naming which listener call an event stands for.
 */
package app.core;

// Tells which listener call an event on the bus stands for.
public final class EventPayload {
    public final int kind;

    public EventPayload(int kind) {
        this.kind = kind;
    }
}
