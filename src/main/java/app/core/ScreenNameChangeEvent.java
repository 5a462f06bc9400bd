/*
 * Immutable event carrying the new name of a renamed screen.
 */
package app.core;

/** Sent when a screen is renamed. */
public final class ScreenNameChangeEvent {
    public final String name;

    public ScreenNameChangeEvent(String name) {
        this.name = name;
    }
}
