/*
 * Holds two constants: one empty list under two names, and a sentinel that is compared by
 * identity.
 */
package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The shared empty list (the stdlib's), and the marker a loader holds before its first result.
 */
public final class EmptyCollections {

    public static final List EMPTY_LIST = CollectionsKt.emptyList();
    /**
     * The same object as EMPTY_LIST, so either name passes an identity check against the other.
     */
    public static final List INSTANCE = EMPTY_LIST;

    /** Marks a result that has not been loaded yet; compared by identity. */
    public static final Object NOT_LOADED = new Object() {
        @Override
        public String toString() {
            // Only for logs and debugging; equality stays by identity because equals is not
            // overridden.
            return "NOT_LOADED";
        }
    };

    private EmptyCollections() {
    }
}
