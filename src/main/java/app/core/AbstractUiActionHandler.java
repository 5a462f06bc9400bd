/*
 * Holds an action bar entry's context, icon and title, given as a resource, a string or both;
 * subclasses say in run what a tap does.
 */
package app.core;

import android.content.Context;

/** An entry of an options page's action bar. */
public abstract class AbstractUiActionHandler {
    public final Context context;
    public final int icon;
    public final int titleRes;
    public final String title;

    protected AbstractUiActionHandler(Context context, int icon, int titleRes, String title) {
        this.context = context;
        this.icon = icon;
        this.titleRes = titleRes;
        this.title = title;
    }

    public abstract void run();
}
