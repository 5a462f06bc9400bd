/*
 * Abstract window state of an activity: the window, its menu panel states, whether the action bar
 * shows and whether the delegate is destroyed, with panel closing left to subclasses.
 */
package app.core;

import android.view.Window;

// The window side of an activity: its panels, action bar and window callbacks.
public abstract class WindowDelegate {
    public Window window;
    public MenuPanelState[] panels;
    public boolean actionBarShown;
    public boolean destroyed;

    public abstract void notifyPanelClosed(int featureId, MenuPanelState panel, MenuModel menu);

    public abstract void closePanel(MenuPanelState panel, boolean doCallback);
}
