/*
 * Mutable holder of the descriptor a playlist media source exposes; the public field can be
 * reassigned at any time.
 */
package app.core;

/**
 * A media source as seen by the player's playlist: the timeline it currently exposes.
 */
public class TimelineSource {
    public Descriptor descriptor;
}
