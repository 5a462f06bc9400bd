/*
 * Holds the continuation state for FallbackPreference.execute, keeping the resumed value, a state
 * label, an iterator and a flow collector across suspensions; invokeSuspend stores the value, sets
 * the resumption flag and calls execute again.
 */
package app.core;

import java.util.Iterator;

public final class SuspendLambdaContinuation extends Continuation {
    public final FallbackPreference body;
    public Iterator iterator;
    public int label;
    public Object result;
    public kotlinx.coroutines.flow.FlowCollector scope;

    public SuspendLambdaContinuation(FallbackPreference fallbackPreference, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.body = fallbackPreference;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // On this path the first argument is always null, and execute reads its progress from this
        // frame.
        return this.body.execute(null, this);
    }
}
