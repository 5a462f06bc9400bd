/*
 * Base for lazy iterators. hasNext drives computeNext, and next hands out the stored value and
 * resets the state. Subclasses only implement computeNext.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator that computes its elements one at a time: computeNext either stores the next value and
 * sets state to 1, or sets state to 2 when there are no more. State 0 means not computed yet.
 */
public abstract class WalkIterator implements Iterator {
    public int state;
    public Object nextValue;

    /** Computes the next element; see the class comment for the protocol. */
    public abstract void computeNext();

    @Override
    public final boolean hasNext() {
        // computeNext runs only in state 0, so repeated hasNext calls do not skip elements. Once
        // state is 2 it stays 2 and next keeps throwing.
        if (state == 0) {
            computeNext();
        }
        return state == 1;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // The reset happens before the return, and nextValue still holds the element, so the
        // following hasNext computes a fresh one.
        state = 0;
        return nextValue;
    }
}
