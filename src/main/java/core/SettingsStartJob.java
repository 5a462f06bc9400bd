/*
 * Two-argument coroutine body that fetches the settings view model through the activity's
 * viewModelLazy2 and sets its enabled value to true. invoke creates a fresh instance bound to the
 * caller's continuation and runs it straight away with a Unit result; there is no suspension
 * point.
 */
package core;

import app.core.ResultChecker;
import app.core.SettingsViewModel;
import app.core.SuspendFunction2;
import app.core.SuspendLambda;
import app.core.UnitResult;

import dralalio.launcher.settings.SettingsActivity;

/** Suspend block run when the settings screen starts: marks its view model enabled. */
public final class SettingsStartJob extends SuspendLambda implements SuspendFunction2 {
    public final SettingsActivity activity;

    public SettingsStartJob(SettingsActivity activity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        // Only the activity is carried over, and the value argument is dropped.
        return new SettingsStartJob(activity, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // The result is checked before the view model is touched, and getValue on the lazy creates
        // the model on first use.
        ResultChecker.throwOnFailure(result);
        ((SettingsViewModel) activity.viewModelLazy2.getValue()).enabled.setValue(Boolean.TRUE);
        return UnitResult.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SettingsStartJob) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(UnitResult.INSTANCE);
    }
}
