/*
 * Wraps each name from an underlying iterator in a StringValue only as it is read.
 */
package app.core;

import java.util.Iterator;

/**
 * Iterates property names as script strings.
 */
public final class KeyIterator implements Iterator {
    private final Iterator names;

    public KeyIterator(Iterator names) {
        this.names = names;
    }

    @Override
    public boolean hasNext() {
        return this.names.hasNext();
    }

    @Override
    public Object next() {
        // The underlying iterator must yield Strings; anything else throws ClassCastException
        // here.
        return new StringValue((String) this.names.next());
    }
}
