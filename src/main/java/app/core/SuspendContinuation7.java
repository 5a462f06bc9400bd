/*
 * Keeps the suspended state of IconPackLoader.resolveIconId. When resumed, invokeSuspend stores
 * the result, sets the sign bit of label and calls resolveIconId again with null arguments and
 * this continuation.
 */
package app.core;

public final class SuspendContinuation7 extends Continuation {
    public int label;
    public Object result;
    public Object saved;
    public final IconPackLoader loader;

    public SuspendContinuation7(IconPackLoader iconPackLoader, Continuation continuation) {
        super(continuation);
        this.loader = iconPackLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.loader.resolveIconId(null, null, this);
    }
}
