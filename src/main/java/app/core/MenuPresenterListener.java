/*
 * Two-method listener; onOpenSubMenu answers with a boolean, while the close notice returns
 * nothing.
 */
package app.core;

// Told when a menu closes and when a submenu is about to open.
public interface MenuPresenterListener {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel subMenu);
}
