/*
 * One Comparator class whose kind picks the field. Kind 1 orders PointPair values by second,
 * descending; kind 10 orders map entries by String key; any other kind orders WallpaperTile
 * objects by key.
 */
package app.core;

import java.util.Comparator;
import java.util.Map;

/** Comparators by one field: 1 scores high to low, 10 map entries by key, 11 wallpaper tiles by key. */
public final class FieldComparator implements Comparator<Object> {
    public final int kind;

    public FieldComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 1:
                // b is compared before a, so larger values come first: seconds 3.0 and 5.0 give 1,
                // putting 5.0 first.
                return Double.compare(((Number) ((PointPair) b).second).doubleValue(), ((Number) ((PointPair) a).second).doubleValue());
            case 10:
                return compareText((String) ((Map.Entry) a).getKey(), (String) ((Map.Entry) b).getKey());
            default:
                return compareText(((WallpaperTile) a).key, ((WallpaperTile) b).key);
        }
    }

    private static int compareText(String a, String b) {
        // Nulls sort before all text, and two nulls are equal.
        if (a == null) return b == null ? 0 : -1;
        return b == null ? 1 : a.compareTo(b);
    }
}
