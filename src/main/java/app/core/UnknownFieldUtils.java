/*
 * Static helpers that combine the unknown fields of generated messages.
 */
package app.core;

/**
 * Helpers on the unknown fields of generated messages.
 */
public final class UnknownFieldUtils {
    private UnknownFieldUtils() {
    }

    /** Appends the source message's unknown fields to the target's, in a fresh set. */
    public static void merge(Object target, Object source) {
        GeneratedMessage message = (GeneratedMessage) target;
        UnknownFieldSet from = ((GeneratedMessage) source).unknownFields;
        // With nothing to add, the target keeps its current set, even when that is the shared
        // EMPTY one.
        if (from.count == 0) {
            return;
        }
        UnknownFieldSet to = message.unknownFields;
        // A fresh set leaves both old sets untouched. The target's fields come first and the
        // source's follow, so 2 plus 3 fields give 5 in that order.
        UnknownFieldSet merged = UnknownFieldSet.create();
        for (int i = 0; i < to.count; i++) {
            merged.storeField(to.tags[i], to.values[i]);
        }
        for (int i = 0; i < from.count; i++) {
            merged.storeField(from.tags[i], from.values[i]);
        }
        message.unknownFields = merged;
    }
}
