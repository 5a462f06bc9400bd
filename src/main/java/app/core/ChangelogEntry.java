/*
 * Base for what's-new entries: the version an entry belongs to and three resource ids for its
 * title, icon and message, all fixed at construction.
 */
package app.core;

/**
 * One entry of the what's-new list: the version it came with, its title, icon and message.
 */
public abstract class ChangelogEntry {
    public final int version;
    public final int titleRes;
    public final int iconRes;
    public final int messageRes;

    protected ChangelogEntry(int version, int titleRes, int iconRes, int messageRes) {
        this.version = version;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.messageRes = messageRes;
    }
}
