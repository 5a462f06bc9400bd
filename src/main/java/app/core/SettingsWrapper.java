/*
 * Keeps one settings source, fixed at construction, for the components bound to it.
 */
package app.core;

/** Wraps the source of the current settings for the components bound to it. */
public final class SettingsWrapper {
    public final SettingsSource source;

    public SettingsWrapper(SettingsSource source) {
        this.source = source;
    }
}
