/*
 * Builds a Kotlin sequence that asks the factory for an iterator on every pass. It can therefore
 * be traversed again only if the factory returns a fresh iterator each time.
 */
package app.core;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;

/** A sequence whose iterator comes from a function, so each pass starts afresh. */
public final class TileSequence implements kotlin.sequences.Sequence<Object> {
    public final Function0<? extends Iterator<Object>> iteratorFactory;

    public TileSequence(Function0<? extends Iterator<Object>> iteratorFactory) {
        this.iteratorFactory = iteratorFactory;
    }

    @Override
    public Iterator<Object> iterator() {
        return iteratorFactory.invoke();
    }
}
