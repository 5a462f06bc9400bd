/*
 * Mutable pair; both fields start null until a presenter assigns them.
 */
package app.core;

// A presenter showing one menu, with the callback told about its menus.
public final class MenuHost {
    public MenuModel menu;
    public MenuPresenterCallback callback;
}
