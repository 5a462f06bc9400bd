/*
 * Both fields are public and mutable; the no-argument constructor leaves label and query null for
 * a subclass to fill in later.
 */
package app.core;

// An item shown in the launcher (app or shortcut) with its display label and activity.
public abstract class LauncherItem {
    public String label;
    public ActivityQuery query;

    protected LauncherItem() {
    }

    protected LauncherItem(String label, ActivityQuery query) {
        this.label = label;
        this.query = query;
    }
}
