package app.core;

/**
 * The in-app guide, opened from a tip card.
 */
public interface GuideController {
    /** Opens the guide. */
    void open();
}
