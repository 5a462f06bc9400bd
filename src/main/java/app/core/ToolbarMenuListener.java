/*
 * Menu click handler that offers each click to the registered providers in order and reports
 * whether one of them took it.
 */
package app.core;

import android.view.MenuItem;
import java.util.concurrent.CopyOnWriteArrayList;

// Item clicks of a toolbar's menu: its menu providers are asked first.
public final class ToolbarMenuListener implements MenuItemClickListener {
    public final Object owner;
    public final CopyOnWriteArrayList<MenuProviderEntry> menuProviders = new CopyOnWriteArrayList<>();

    public ToolbarMenuListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // CopyOnWriteArrayList lets providers be added or removed while this loop runs. The first
        // provider that returns true ends the loop, and an empty list gives false.
        for (MenuProviderEntry entry : menuProviders) {
            if (entry.provider.handleItemSelected()) {
                return true;
            }
        }
        return false;
    }
}
