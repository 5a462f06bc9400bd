/*
 * Runs as a coroutine block. copy makes a fresh block with the same settings and view for a new
 * completion. invokeSuspend applies the settings and finishes with Unit.
 */
package app.core;

import android.view.View;

/** Hands the result a dialog button chose to the dialog's settings. */
public final class ButtonJob extends ScopeBlock {
    public final AutocorrectSettings settings;
    public final View view;

    public ButtonJob(AutocorrectSettings settings, View view, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.settings = settings;
        this.view = view;
    }

    @Override
    public ScopeBlock copy(kotlin.coroutines.Continuation completion) {
        return new ButtonJob(settings, view, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so apply never runs after a failure.
        ResultChecker.throwOnFailure(result);
        settings.apply();
        return UnitResult.INSTANCE;
    }
}
