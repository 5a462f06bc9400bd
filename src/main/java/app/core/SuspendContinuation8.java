/*
 * Continuation that saves the resumed value and re-enters the owner's fetchNotifications with
 * itself as the continuation.
 */
package app.core;

import android.view.View;

public final class SuspendContinuation8 extends Continuation {
    public View view;
    public int label;
    public Object result;
    public SettingsRepository repository;
    public final LauncherCompat owner;

    public SuspendContinuation8(LauncherCompat owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entry, and passes null for the other two arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchNotifications(null, null, this);
    }
}
