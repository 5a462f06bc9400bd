package app.core;

/**
 * Companion object shared by PreferenceStore3, WallpaperCollectionAdapter and IconCache, whose
 * companions have no members anyone uses; it holds no state.
 */
public final class Companion {
}
