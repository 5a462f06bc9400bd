/*
 * Resumption step for SettingsStore.read. It keeps the incoming value, sets the sign bit of flags
 * and re-enters read with a null first argument and itself. It also carries key and tag slots that
 * the owner can fill.
 */
package app.core;

public final class StringKeyContinuation extends Continuation {
    public Object result;
    public int flags;
    public String key;
    public String tag;
    public final SettingsStore owner;

    public StringKeyContinuation(SettingsStore owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the owner
        this.flags |= 0x80000000;
        return this.owner.read(null, this);
    }
}
