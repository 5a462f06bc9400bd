/*
 * Extends the platform Menu; getRootMenu only delegates to rootMenu, so implementers supply just
 * that method.
 */
package app.core;

// A menu; a submenu reports the menu tree's root.
public interface MenuModel extends android.view.Menu {
    MenuModel rootMenu();

    default MenuModel getRootMenu() {
        return rootMenu();
    }

    void close(boolean allMenusAreClosing);
}
