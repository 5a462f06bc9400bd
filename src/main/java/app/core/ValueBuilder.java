/*
 * A continuation frame that stores the value it is resumed with, flags itself as resumed, and
 * re-enters DiagnosticsPresenter.buildDiagnostics with itself.
 */
package app.core;

public final class ValueBuilder extends Continuation {
    public Object pendingValue;
    public int flags;
    public final DiagnosticsPresenter owner;
    public StringBuilder keyBuilder;
    public StringBuilder valueBuilder;
    public StringBuilder tagBuilder;

    public ValueBuilder(DiagnosticsPresenter diagnosticsPresenter, Continuation continuationFrame) {
        super(continuationFrame);
        this.owner = diagnosticsPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is stored before re-entry so buildDiagnostics can read it from this frame.
        this.pendingValue = obj;
        // Sign bit marks that the call is being resumed
        this.flags |= Integer.MIN_VALUE;
        return this.owner.buildDiagnostics(this);
    }
}
