/*
 * Value key joining a resource id string with an item's package key, so one resId under two items
 * makes two distinct cache entries.
 */
package app.core;

import java.util.Objects;

/** Cache id of an icon resolved by icon id for an item, kept apart from the item's own icon. */
public final class IconIdKey {
    public final String resId;
    public final IconCache.SesamePackageKey itemKey;

    public IconIdKey(String resId, IconCache.SesamePackageKey itemKey) {
        this.resId = resId;
        this.itemKey = itemKey;
    }

    @Override
    public boolean equals(Object o) {
        // resId must not be null on this side, since its equals is called; itemKey may be null on
        // either side.
        return o instanceof IconIdKey && resId.equals(((IconIdKey) o).resId) && Objects.equals(itemKey, ((IconIdKey) o).itemKey);
    }

    @Override
    public int hashCode() {
        // The usual 31-multiplier mix, consistent with equals; a null itemKey adds 0.
        return 31 * resId.hashCode() + Objects.hashCode(itemKey);
    }
}
