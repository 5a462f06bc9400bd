package app.core;

/**
 * Source of a list of shortcuts a feature shows, such as the apps chosen for a home section.
 */
public interface ShortcutListSource {
    /** The shortcuts currently chosen, in display order. */
    ShownShortcutList getState();
}
