package app.core;

/**
 * Opens the wellbeing initiative sheet, from the wellbeing opt-in tip card.
 */
public interface GuideController {
    /** Opens the sheet. */
    void open();
}
