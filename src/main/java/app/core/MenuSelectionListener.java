/*
 * onMenuItemSelected returns a boolean and gets both the menu and the chosen item.
 */
package app.core;

import android.view.MenuItem;

// Told when a menu item is chosen and when the menu's display mode changes.
public interface MenuSelectionListener {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuModeChange(MenuModel menu);
}
