/*
 * Immutable holder of one int kind identifying a media player analytics event.
 */
package app.core;

/**
 * Analytics event of the media player, identified by its kind.
 */
public final class EventArgs {
    public final int kind;

    public EventArgs(int kind) {
        this.kind = kind;
    }
}
