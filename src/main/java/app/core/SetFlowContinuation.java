package app.core;

import java.util.Set;

import kotlinx.coroutines.flow.Flow;

/**
 * Continuation state for the owner flow's collect, keeping the key set across suspension.
 */
public final class SetFlowContinuation extends Continuation {
    public Set keys;
    public int label;
    public Object result;
    public final Flow owner;

    public SetFlowContinuation(Flow setFlow, Continuation continuation) {
        super(continuation);
        this.owner = setFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call, and null is passed because the collector is restored
        // from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
