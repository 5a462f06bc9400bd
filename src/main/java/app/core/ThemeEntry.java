/*
 * Pairs the name shown for a theme with the loader that fetches its preview; both are fixed at
 * construction.
 */
package app.core;

// A theme row: its name and the loader of its preview.
public final class ThemeEntry implements ListEntry {
    public final CharSequence title;
    public final IconEntry.Loader previewLoader;

    public ThemeEntry(CharSequence title, IconEntry.Loader previewLoader) {
        this.title = title;
        this.previewLoader = previewLoader;
    }
}
