/*
 * A base comparator with a kind code and a default reverse view.
 */
package app.core;

import java.util.Comparator;

/**
 * A comparator that can be reversed; the kind tells the concrete orderings apart.
 */
public abstract class Ordering implements Comparator {
    /**
     * Fixed at construction; subclasses pass their own value.
     */
    public final int kind;

    protected Ordering(int kind) {
        this.kind = kind;
    }

    @Override
    public abstract int compare(Object a, Object b);

    /** This ordering backwards. */
    public Ordering reverse() {
        // Each call wraps this ordering in a new ReversedOrdering, so repeated calls give distinct
        // objects.
        return new ReversedOrdering(this);
    }
}
