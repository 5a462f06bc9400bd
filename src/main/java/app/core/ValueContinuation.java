package app.core;

import java.io.Serializable;

import dralalio.launcher.niagarald.BaseActivity;

public final class ValueContinuation extends Continuation {
    public final BaseActivity owner;
    public Object value;
    public int flags;
    public Serializable key;

    public ValueContinuation(BaseActivity baseActivity, Continuation continuation) {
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
