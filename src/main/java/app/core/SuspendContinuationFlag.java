/*
 * Keeps the suspended state of LockScreenController.lockDevice. When resumed, invokeSuspend stores
 * the result, sets the sign bit of label and calls lockDevice again with false and this
 * continuation.
 */
package app.core;

public final class SuspendContinuationFlag extends Continuation {
    public boolean flag;
    public int label;
    public Object result;
    public final LockScreenController controller;

    public SuspendContinuationFlag(LockScreenController lockScreenController, Continuation continuation) {
        super(continuation);
        this.controller = lockScreenController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.controller.lockDevice(false, this);
    }
}
