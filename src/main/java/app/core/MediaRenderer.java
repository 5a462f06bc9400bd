/*
 * Base renderer that only keeps the event dispatcher it is given, fixed for its lifetime.
 */
package app.core;

/**
 * A media renderer, with the dispatcher that posts its events to the player's listener.
 */
public class MediaRenderer {
    public final ActivityHolder3 eventDispatcher;

    public MediaRenderer(ActivityHolder3 eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
