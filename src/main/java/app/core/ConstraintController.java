/*
 * An abstract base that pairs a ConstraintTracker with three checks supplied by subclasses: which
 * work the constraint covers, whether a state meets it, and its type code.
 */
package app.core;

/**
 * Base of a work constraint: reads its state from a tracker and tells which work it covers,
 * whether a tracked state meets it, and its constraint type.
 */
public abstract class ConstraintController {
    public final ConstraintTracker tracker;

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    /** Whether this constraint applies to the work. */
    public abstract boolean matchesWork(WorkSpec workSpec);

    /** Whether the tracked state satisfies the constraint. */
    public abstract boolean areConstraintsMet(Object state);

    public abstract int getConstraintType();
}
