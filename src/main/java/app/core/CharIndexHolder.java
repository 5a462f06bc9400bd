/*
 * A shared CharIndex built over empty text, so its offset list is empty.
 */
package app.core;

/** Holds the shared {@link CharIndex} entry point. */
public final class CharIndexHolder {
    public static final CharIndex Companion = CharIndex.lookup("");

    private CharIndexHolder() {
    }
}
