/*
 * Single-method callback receiving the menu whose mode changed.
 */
package app.core;

// Told when a menu's display mode changes.
public interface MenuCallback {
    void onMenuModeChange(MenuModel menu);
}
