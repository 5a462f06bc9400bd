/*
 * Callback for a view showing calendar event text; refresh runs when the text changes.
 */
package app.core;

/**
 * Shows the current calendar event text; told to refresh when the text changes.
 */
public interface CalendarView {
    void refresh();
}
