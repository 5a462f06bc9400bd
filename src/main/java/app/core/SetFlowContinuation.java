package app.core;

import java.util.Set;

/**
 * Continuation state for SetFlow.collect, keeping the key set across suspension.
 */
public final class SetFlowContinuation extends Continuation {
    public Set keys;
    public int label;
    public Object result;
    public final SetFlow owner;

    public SetFlowContinuation(SetFlow setFlow, Continuation continuation) {
        super(continuation);
        this.owner = setFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call, and null is passed because the collector is restored
        // from this frame.
        this.label |= Integer.MIN_VALUE;
        return SetFlow.collect(this.owner, null, this);
    }
}
