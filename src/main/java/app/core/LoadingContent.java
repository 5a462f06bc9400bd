/*
 * Supplies a loading dialog's content: when invoked with the shown dialog and its progress view,
 * it starts the optional work as a coroutine launched on the dialog. It closes the dialog only
 * after that coroutine ends normally.
 */
package app.core;

import android.view.View;

import kotlin.Unit;

/**
 * Content of a loading dialog: the progress view stays while the work runs in the dialog's
 * scope, and the dialog closes once the work has finished. Without work the dialog stays until
 * code closes it.
 */
public final class LoadingContent implements TwoArgFunction {
    public final SuspendFunction work;

    public LoadingContent(SuspendFunction work) {
        this.work = work;
    }

    @Override
    public final Object invoke(Object dialog, Object view) {
        SheetDialog shown = (SheetDialog) dialog;
        SuspendFunction work = this.work;
        if (work != null) {
            View progressView = (View) view;
            // The work receives the dialog and the progress view, and the scope argument of the
            // launched lambda is not passed on.
            shown.launch((scope, continuation) -> work.invoke(shown, progressView, continuation))
                    .invokeOnCompletion(cause -> {
                        // A non-null cause means the job failed or was cancelled; in that case the
                        // dialog stays open.
                        if (cause == null) {
                            // The completion handler may run on any thread, so posting to the view
                            // moves dismiss onto the view's own thread.
                            progressView.post(shown::dismiss);
                        }
                        return Unit.INSTANCE;
                    });
        }
        return Unit.INSTANCE;
    }
}
