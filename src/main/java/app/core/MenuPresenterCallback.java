/*
 * Two-method callback; setSelected is told whether every menu is closing, not just this one.
 */
package app.core;

// Told when a menu closes and asked whether a submenu may open.
public interface MenuPresenterCallback {
    void setSelected(MenuModel menu, boolean allMenusAreClosing);

    boolean isSelected(MenuModel subMenu);
}
