/*
 * Suspension state for PreferenceStore.collect, holding the producer, collector, buffer and
 * counters that collect needs when it resumes.
 */
package app.core;

import java.util.List;

public final class FlowContinuation extends Continuation {
    public Producer producer;
    public ImageRequest collector;
    public Flow flow;
    public int count;
    public int index;
    public Scope scope;
    public List buffer;
    public int label;
    public Object value;

    public FlowContinuation(final kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.value = value;
        // Sets the top bit of label, then re-enters collect with null arguments so it restores
        // everything from this object.
        this.label |= Integer.MIN_VALUE;
        return PreferenceStore.collect(null, null, null, null, this);
    }
}
