/*
 * Invoked as a suspend function with a host, a wanted value and a continuation, it branches on
 * kind, and any kind other than 1 throws.
 */
package app.core;

/** Enable/disable toggle of a sheet, chosen by kind; holds the sheet state it acts on. */
public final class SelectionHandler implements SuspendFunction {
    public final Object target;
    public final kotlin.coroutines.Continuation completion;
    public final int kind;

    public SelectionHandler(Object target, kotlin.coroutines.Continuation completion, int kind) {
        this.target = target;
        this.completion = completion;
        this.kind = kind;
    }

    /** Kind 1 turns the usage breaker on (filtering the chosen leisure apps) or off. */
    @Override
    public Object invoke(Object host, Object wanted, Object continuation) {
        if (kind == 1) {
            LeisureState state = (LeisureState) target;
            // Only Boolean.TRUE enables; false, null or a non-Boolean value sets the filter to
            // null. The target must be a LeisureState or the cast throws.
            state.filter = Boolean.TRUE.equals(wanted) ? state.allItems : null;
            return UnitResult.INSTANCE;
        }
        throw new IllegalStateException("Unhandled selection kind " + kind);
    }
}
