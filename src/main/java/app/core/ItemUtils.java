/*
 * Keys items by package name, lowercased with Locale.ROOT so keys ignore the device locale.
 */
package app.core;

import java.util.Locale;

// Keys of items.
public final class ItemUtils {
    private ItemUtils() {
    }

    public static String keyOf(PackageItem item) {
        return item.packageName == null ? "" : item.packageName.toLowerCase(Locale.ROOT);
    }
}
