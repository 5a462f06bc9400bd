/*
 * A suspend lambda that confirms a request. invoke makes a fresh copy for the continuation and
 * runs invokeSuspend. invokeSuspend calls the request's onConfirmed with the view, then dismisses
 * the sheet.
 */
package app.core;

import android.view.View;
import kotlin.coroutines.Continuation;

/** Runs a confirmed request, then closes its sheet. */
public final class ConfirmJob extends SuspendBlock {
    public final ConfirmationSheet sheet;
    public final View view;
    public final ConfirmRequest request;

    public ConfirmJob(ConfirmationSheet sheet, View view, ConfirmRequest request, Continuation completion) {
        super(2, completion);
        this.sheet = sheet;
        this.view = view;
        this.request = request;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ConfirmJob(sheet, view, request, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows a failed result before doing any work. With no suspension point, the body runs
        // from start to end in one step.
        kotlin.ResultKt.throwOnFailure(result);
        request.onConfirmed(view);
        // The sheet is dismissed only after onConfirmed returns, so an exception there leaves the
        // sheet open.
        sheet.dismiss();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ConfirmJob) create((Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
