/*
 * Resumption object for AccountBackend.loadAsync: invokeSuspend stores the incoming value, sets
 * the top bit of flags and calls loadAsync again with itself; key is not set here.
 */
package app.core;

import java.io.Serializable;

public final class ValueContinuation extends Continuation {
    public final AccountBackend owner;
    public Object value;
    public int flags;
    public Serializable key;

    public ValueContinuation(AccountBackend baseActivity, Continuation continuation) {
        super(continuation);
        this.owner = baseActivity;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.value = object;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.loadAsync(this);
    }
}
