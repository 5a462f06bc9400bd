/*
 * Binds one Window, fixed at construction, to a menu-closed callback that subclasses implement.
 */
package app.core;

import android.view.Window;

// The window whose panel menu is shown; told when that menu closes.
public abstract class WindowMenuHost {
    public final Window window;

    protected WindowMenuHost(Window window) {
        this.window = window;
    }

    public abstract void onMenuClosed(MenuModel menu);
}
