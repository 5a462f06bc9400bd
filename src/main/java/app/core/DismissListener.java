/*
 * Handles a dialog close according to kind. Kind 8 asks the held target, a ValueProvider, for its
 * value and discards it; any other kind throws IllegalStateException.
 */
package app.core;

/** Dialog-closed callback chosen by kind; kind 8 runs the held follow-up action. */
public final class DismissListener implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final Object target;

    public DismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object dialog, Object result) {
        if (kind == 8) {
            ((ValueProvider) target).getValue2();
            return UnitResult.INSTANCE;
        }
        throw new IllegalStateException("Unhandled dismiss kind " + kind);
    }
}
