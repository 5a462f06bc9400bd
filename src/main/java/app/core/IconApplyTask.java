/*
 * Carries one icon reapply's fixed inputs in final fields, plus a running count.
 */
package app.core;

import dralalio.launcher.savesystem.Database;

/**
 * State of one reapply of custom icons after an icon pack change: the mode, the database, the two
 * progress callbacks (apps loaded, shortcuts loaded) and how many items got a custom icon.
 */
public final class IconApplyTask {
    public final IconApplyMode mode;
    public final Database database;
    public final Runnable appsProgress;
    public final Runnable shortcutsProgress;
    /**
     * The only mutable field; it starts at zero.
     */
    public int appliedCount;

    /**
     * Stores its arguments as given, with no checks, and leaves appliedCount at zero.
     */
    public IconApplyTask(IconApplyMode mode, Database database, Runnable appsProgress, Runnable shortcutsProgress) {
        this.mode = mode;
        this.database = database;
        this.appsProgress = appsProgress;
        this.shortcutsProgress = shortcutsProgress;
    }
}
