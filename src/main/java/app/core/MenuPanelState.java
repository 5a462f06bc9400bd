/*
 * featureId is fixed per panel; menu starts null and can be swapped.
 */
package app.core;

// One panel of a window with the menu shown in it.
public final class MenuPanelState {
    public final int featureId;
    public MenuModel menu;

    public MenuPanelState(int featureId) {
        this.featureId = featureId;
    }
}
