/*
 * Holds the continuation state for ShapeSelectionWrapper.resolve, keeping the resumed value, a
 * state label and a scope between suspensions, and re-entering resolve with itself when resumed.
 */
package app.core;

public final class SuspendContinuation4 extends Continuation {
    public final ShapeSelectionWrapper body;
    public int label;
    public Object result;
    public ShapeSelectionWrapper scope;

    public SuspendContinuation4(ShapeSelectionWrapper shapeSelectionWrapper, Continuation continuation) {
        super(continuation);
        this.body = shapeSelectionWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The first argument is null here, and resolve gets its saved state through this frame.
        return this.body.resolve(null, this);
    }
}
