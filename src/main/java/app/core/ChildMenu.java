/*
 * Base for submenus that keep a link to the menu and item they were opened from. Asking any
 * submenu for its root walks these parent links upward.
 */
package app.core;

import android.view.MenuItem;

// A submenu opened from an item of its parent menu.
public abstract class ChildMenu implements MenuModel {
    public final MenuModel parentMenu;
    public final MenuItem item;

    protected ChildMenu(MenuModel parentMenu, MenuItem item) {
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public MenuModel rootMenu() {
        // Delegates to the parent, so the answer comes from the top of the chain of parents.
        return parentMenu.rootMenu();
    }
}
