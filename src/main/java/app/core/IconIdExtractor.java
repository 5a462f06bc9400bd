/*
 * Stateless mapper from a loaded icon object to an optional Integer id. DEFAULT is a shared
 * instance, and anything other than an Integer or a Drawable gives null.
 */
package app.core;

// Reads the icon id carried by a loaded icon (an id itself or a drawable's level), if any.
public final class IconIdExtractor {
    public static final IconIdExtractor DEFAULT = new IconIdExtractor();

    public Integer extract(Object icon) {
        if (icon instanceof Integer) return (Integer) icon;
        if (icon instanceof android.graphics.drawable.Drawable) {
            int level = ((android.graphics.drawable.Drawable) icon).getLevel();
            // Level 0 is a drawable's default, so it reads as no id: level 5 gives 5, and level 0
            // gives null.
            return level != 0 ? level : null;
        }
        return null;
    }
}
