/*
 * Provides one shared, frozen MutableIntList backed by an empty ArrayList of capacity zero.
 */
package app.core;

import java.util.ArrayList;

/**
 * The shared empty repeated field that new messages start with; it cannot be changed.
 */
public final class EmptyIntList {
    public static final MutableIntList EMPTY = new MutableIntList(new ArrayList(0));

    static {
        // Cleared during class initialization, so other classes first see EMPTY already frozen.
        EMPTY.isMutable = false;
    }

    private EmptyIntList() {
    }
}
