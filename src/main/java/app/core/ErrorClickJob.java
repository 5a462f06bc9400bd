/*
 * A suspending lambda that captures an error, its panel and the tapped view; when run, it calls
 * the panel's click handler once.
 */
package app.core;

import android.view.View;
import dralalio.launcher.util.exception.PvException;
import kotlin.coroutines.Continuation;

/** Hands a tapped purchase error to its panel. */
public final class ErrorClickJob extends SuspendBlock {
    public final PvException error;
    public final ErrorPanel panel;
    public final View view;

    public ErrorClickJob(PvException error, ErrorPanel panel, View view, Continuation completion) {
        // Arity 2 matches the scope and continuation arguments of invoke.
        super(2, completion);
        this.error = error;
        this.panel = panel;
        this.view = view;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Each run gets a new copy bound to its own completion, so the captured values are shared
        // but the coroutine state is not.
        return new ErrorClickJob(error, panel, view, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resume rethrows here, so the panel is never called after a failure.
        kotlin.ResultKt.throwOnFailure(result);
        // The view goes first and the error second, the reverse of this class's constructor order.
        panel.onErrorClick(view, error);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ErrorClickJob) create((Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
