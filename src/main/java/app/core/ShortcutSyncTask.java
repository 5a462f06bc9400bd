/*
 * Holds four collaborators of a shortcut sync as untyped Object references set once by the
 * constructor; each user must cast a field to its real type before calling it.
 */
package app.core;

// What a shortcut sync needs: converter, database, user profiles and the shortcut loader.
public final class ShortcutSyncTask {
    public final Object converterProvider;
    public final Object database;
    public final Object userProfiles;
    public final Object shortcutSource;

    public ShortcutSyncTask(Object converterProvider, Object database, Object userProfiles, Object shortcutSource) {
        this.converterProvider = converterProvider;
        this.database = database;
        this.userProfiles = userProfiles;
        this.shortcutSource = shortcutSource;
    }
}
