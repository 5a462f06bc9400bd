/*
 * A resumable step for AccountSyncer.loadSimilarApps that holds the resumed result, a state label
 * and saved state. Each resume stores the result and calls the method again with this object.
 */
package app.core;

import java.io.Serializable;

public final class SuspendContinuation extends Continuation {
    public int label;
    public Object result;
    public Serializable state;
    public final AccountSyncer owner;

    public SuspendContinuation(AccountSyncer owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSimilarApps(null, this);
    }
}
