/*
 * Single-method click callback; returning false leaves the click unconsumed.
 */
package app.core;

import android.view.MenuItem;

// Told when a menu item is clicked; true consumes the click.
public interface MenuItemClickListener {
    boolean onMenuItemClick(MenuItem item);
}
