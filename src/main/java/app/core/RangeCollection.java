/*
 * Iterable range whose iterator is a new RangeIterator built with tag 4 and this instance.
 */
package app.core;

import java.util.Iterator;

public final class RangeCollection extends RangeBase implements Iterable, RangeMarker {

    @Override
    public final Iterator iterator() {
        return new RangeIterator(4, this);
    }

    public RangeCollection(Class type, TypeDescriptor glyphStrings) {
        super(type, glyphStrings);
    }
}
