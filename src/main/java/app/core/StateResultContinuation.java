/*
 * Stores the resumed result, sets the top bit of label while keeping its low bits, and re-enters
 * the owner's classifyItem with a null first argument and this continuation.
 */
package app.core;

public final class StateResultContinuation extends Continuation {
    public int label;
    public Object result;
    public final ShortcutIconResolver owner;

    public StateResultContinuation(ShortcutIconResolver shortcutIconResolver, Continuation continuation) {
        super(continuation);
        this.owner = shortcutIconResolver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.classifyItem(null, this);
    }
}
