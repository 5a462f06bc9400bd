/*
 * Continuation carrying SyncCoordinator.sync's key, set and state across a suspension.
 */
package app.core;

import java.util.Set;

public final class SyncContinuation extends Continuation {
    public Object key;
    public Set set;
    public final SyncCoordinator owner;
    public Object value;
    public int state;

    public SyncContinuation(SyncCoordinator coordinator, Continuation completion) {
        super(completion);
        this.owner = coordinator;
    }

    /**
     * Saves the result, sets the sign bit of state and calls sync again with null arguments and
     * this object as its continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return SyncCoordinator.sync(this.owner, null, null, this);
    }
}
