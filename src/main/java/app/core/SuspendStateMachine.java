/*
 * Keeps the resume label and saved locals for a suspending call of ValueWrapper.resume.
 * invokeSuspend stores the incoming result, sets the label's sign bit and calls resume again with
 * this object as its continuation.
 */
package app.core;

public final class SuspendStateMachine extends Continuation {

    public int label;
    public ScopeState savedScope;
    public Object savedInput;
    public kotlinx.coroutines.CoroutineScope savedSource;
    public ValueWrapper savedOwner;
    public kotlinx.coroutines.Job savedValue;
    public Object result;

    public final ValueWrapper outer;

    public SuspendStateMachine(ValueWrapper outer, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit only; the lower bits keep the state number.
        label |= Integer.MIN_VALUE;
        return outer.resume(null, this);
    }
}
