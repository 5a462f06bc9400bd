/*
 * Collects, when built, the drawable entries whose names do not resolve in the pack's package.
 */
package app.core

/** The entries of an icon pack's drawable list that name no drawable. */
class DrawableList(iconPack: CacheKeyResolver, drawables: IconDrawables) : ArrayList<Pair<String, String>>() {
    init {
        for (entry in drawables.entries) {
            // getIdentifier returns 0 when no drawable of that name exists in the package.
            if (drawables.resources.getIdentifier(entry.second, "drawable", drawables.packageName) == 0) add(entry)
        }
    }
}
