/*
 * Continuation that keeps the state of a suspended showAnalyticsInfo call on DiagnosticsPresenter;
 * invokeSuspend stores the resume value, sets the top bit of stateFlags and re-enters that call
 * with itself.
 */
package app.core;

public final class SuspendResumer extends Continuation
{
    public Object result;

    public int stateFlags;

    public CharSequence tag;
    public final DiagnosticsPresenter owner;

    public SuspendResumer(DiagnosticsPresenter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= 0x80000000;
        return this.owner.showAnalyticsInfo(this);
    }
}
