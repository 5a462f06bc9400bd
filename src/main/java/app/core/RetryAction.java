/*
 * One class serves two suspend lambdas and a button action. The presenter constructor builds the
 * reporter for a blocked launch, while the kind constructor is used for the dialog button.
 * invokeSuspend reports only when a presenter is present, and the three-argument invoke acts only
 * for kind 3, so every other combination returns Unit without effect.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

// Switch-lambda: a blocked item's launch report, the open-clock-settings button, or the error row of a list.
public class RetryAction extends SuspendBlock implements SuspendFunction, ListItemBase {
    public final int kind;
    public final int arg;
    public final ScreenPresenter presenter;
    public final DatabaseShortcutItem item;

    public RetryAction(int kind, int arg, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
        this.arg = arg;
        this.presenter = null;
        this.item = null;
    }

    public RetryAction(ScreenPresenter presenter, DatabaseShortcutItem item, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.arg = 0;
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object obj) {
        // The copy keeps whichever constructor the original used, so a block built with a
        // presenter stays a reporter after create.
        return presenter != null ? new RetryAction(presenter, item, continuation) : new RetryAction(kind, arg, continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        ResultChecker.throwIfFailure(obj);
        if (presenter != null) {
            // The item's stringKey goes along with the exception. item is set together with
            // presenter, so it is non-null here.
            presenter.errorReporter.report(new IllegalStateException("Launching this item is not allowed"), item.stringKey);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((RetryAction) create((kotlin.coroutines.Continuation) continuation, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Button action: kind 3 opens the system date and time settings.
    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        if (kind == 3) {
            // The context comes from the view if it is a View, otherwise from the dialog. With
            // neither, nothing is started.
            Context context = view instanceof View ? ((View) view).getContext() : dialog instanceof android.app.Dialog ? ((android.app.Dialog) dialog).getContext() : null;
            if (context != null) {
                // NEW_TASK lets the activity start from a context that may not be an Activity.
                context.startActivity(new Intent(Settings.ACTION_DATE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
