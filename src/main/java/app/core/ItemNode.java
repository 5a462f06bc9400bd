/*
 * Hands out one lazily made logger that holds a minimum log priority, and builds log tags by
 * putting a fixed prefix before the caller's tag.
 */
package app.core;

import android.util.Log;

/**
 * Logger of the background-work runtime: builds its prefixed log tags and hands out the shared
 * logger instance.
 */
public final class ItemNode {
    private static final String TAG_PREFIX = "WM-";
    /** Longest tag Log accepts, prefix included. */
    private static final int MAX_TAG_LENGTH = 23;
    /**
     * 23 minus the 3-character prefix leaves 20 characters for the caller's tag.
     */
    private static final int MAX_PREFIXED_TAG_LENGTH = MAX_TAG_LENGTH - TAG_PREFIX.length();

    private static ItemNode logger;

    /** Lowest Log priority that is written. */
    public final int minimumLevel;

    private ItemNode(int minimumLevel) {
        this.minimumLevel = minimumLevel;
    }

    /**
     * The shared logger; made on first use with debug as the lowest level written.
     */
    public static synchronized ItemNode get() {
        // The class lock makes concurrent first calls share one instance.
        if (logger == null) {
            logger = new ItemNode(Log.DEBUG);
        }
        return logger;
    }

    /**
     * The tag with the runtime's prefix, cut so the whole fits the log tag limit.
     */
    public static String tagWithPrefix(String tag) {
        // Capacity 23 fits the longest possible result, so the builder never grows.
        StringBuilder withPrefix = new StringBuilder(MAX_TAG_LENGTH);
        withPrefix.append(TAG_PREFIX);
        // A 25-character tag keeps its first 20 characters, giving a 23-character result; a
        // 5-character tag stays whole, giving 8.
        if (tag.length() >= MAX_PREFIXED_TAG_LENGTH) {
            withPrefix.append(tag, 0, MAX_PREFIXED_TAG_LENGTH);
        } else {
            withPrefix.append(tag);
        }
        return withPrefix.toString();
    }
}
