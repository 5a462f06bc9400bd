/*
 * An Ordering that inverts another. reverse() hands back the wrapped ordering instead of nesting a
 * second wrapper, so reversing twice returns the original. Equality compares the wrapped
 * orderings, and the hash is their hash negated.
 */
package app.core;

import java.io.Serializable;

public final class ReversedOrdering extends Ordering implements Serializable {

    public final Ordering forward;

    public ReversedOrdering(Ordering forward) {
        super(0);
        this.forward = forward;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Swapping the arguments, rather than negating the result, stays correct when the wrapped
        // compare returns Integer.MIN_VALUE, whose negation overflows back to itself.
        return forward.compare(b, a);
    }

    @Override
    public final Ordering reverse() {
        return forward;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ReversedOrdering) {
            ReversedOrdering that = (ReversedOrdering) object;
            return this.forward.equals(that.forward);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -forward.hashCode();
    }

    @Override
    public final String toString() {
        return forward + ".reverse()";
    }
}
