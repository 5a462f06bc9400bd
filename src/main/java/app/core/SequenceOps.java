/*
 * Wraps transform into a lazy map followed by a null filter; nothing runs until the result is
 * iterated.
 */
package app.core;

import java.util.Objects;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Sequence steps over {@link ObjectFunction}s. */
public final class SequenceOps {
    private SequenceOps() {
    }

    /** The non-null results of transform over the source, lazily and in order. */
    public static FilteredIterable mapNotNull(Sequence source, ObjectFunction transform) {
        // transform::apply adapts the ObjectFunction to the Kotlin function that map expects.
        return new FilteredIterable(SequencesKt.map(source, transform::apply), false, Objects::isNull);
    }
}
