/*
 * A two-argument suspend lambda. invoke makes a fresh copy through create with the given
 * continuation and runs that copy's body at once. The body starts the system's show-alarms intent
 * from owner.launcherHost, anchored at view.
 */
package app.core;

import android.content.Intent;
import android.view.View;

/** Suspend block of a settings click that opens the alarm clock app from the clicked view. */
public final class SettingsClickAction extends SuspendLambda implements SuspendFunction2 {
    public final SettingsOwner owner;
    public final View view;

    public SettingsClickAction(SettingsOwner owner, View view, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        return new SettingsClickAction(owner, view, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result from the previous resume, so the intent is launched only on
        // success.
        ResultChecker.throwOnFailure(result);
        IntentLauncher.launch(new Intent("android.intent.action.SHOW_ALARMS"), owner.launcherHost, view);
        return UnitResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is passed to create, which does not use it. The copy then runs with
        // UnitResult as its result, which passes the failure check.
        return ((SettingsClickAction) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(UnitResult.INSTANCE);
    }
}
