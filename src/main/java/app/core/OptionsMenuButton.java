/*
 * Builds a popup menu at construction and shows it on request.
 */
package app.core;

import android.view.View;
import android.widget.PopupMenu;

/** A button that opens its options menu. */
public final class OptionsMenuButton {
    public final PopupMenu menu;

    public OptionsMenuButton(View anchor, int menuRes) {
        // Uses the anchor's own context, so the menu takes the anchor's theme and window.
        this.menu = new PopupMenu(anchor.getContext(), anchor);
        // The menu resource is inflated once here, so repeated showMenu calls reuse the same
        // items.
        menu.inflate(menuRes);
    }

    public void showMenu() {
        // Shows the menu built in the constructor; it adds no items.
        menu.show();
    }
}
