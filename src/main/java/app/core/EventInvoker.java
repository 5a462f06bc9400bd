/*
 * Immutable holder of one int kind identifying a media player analytics event.
 */
package app.core;

/**
 * Analytics event of the media player, identified by its kind.
 */
public final class EventInvoker {
    public final int kind;

    public EventInvoker(int kind) {
        this.kind = kind;
    }
}
