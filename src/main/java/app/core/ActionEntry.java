/*
 * Keeps the icon and title in the base handler and a Runnable that run invokes; flags is only
 * stored here.
 */
package app.core;

import android.content.Context;

/** An action bar entry that runs action when clicked (null: a title only). */
public final class ActionEntry extends AbstractUiActionHandler {
    public final Runnable action;
    public final int flags;

    public ActionEntry(Context context, int icon, int titleRes, String title, Runnable action, int flags) {
        super(context, icon, titleRes, title);
        this.action = action;
        this.flags = flags;
    }

    @Override
    public void run() {
        if (action != null) action.run();
    }
}
