/*
 * Single-method contract exposing the event still waiting to become a clip.
 */
package app.core;

/** Turns events into clips. */
public interface EventToClipMapper {
    PendingEvent getPending();
}
