/*
 * Maps each operator kind to its ordinal so a numeric command id finds its kind.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

// Kinds of command operators, looked up by their numeric command id (the ordinal).
public enum OperatorKind {
    ;

    /**
     * Filled once in the static block and public and mutable after that.
     */
    public static final Map<Integer, OperatorKind> BY_ID = new HashMap<>();

    static {
        // Runs at class initialisation, after the constants exist; the key is the ordinal, so
        // reordering the constants changes every id.
        for (OperatorKind kind : values()) BY_ID.put(kind.ordinal(), kind);
    }
}
