/*
 * A two-argument suspending lambda that captures a launch, a shortcut item and the failure, and
 * reports the failure when it is resumed.
 */
package app.core;

import dralalio.launcher.shortcut.NougatShortcutOpException;

/**
 * Reports a shortcut that could not be started through the launch's error reporter; run as a
 * coroutine so the failing launch returns at once.
 */
public final class ErrorAction extends SuspendLambda implements TwoArgFunction {
    public final ScreenPresenter launch;
    public final DatabaseShortcutItem item;
    public final NougatShortcutOpException error;

    public ErrorAction(ScreenPresenter launch, DatabaseShortcutItem item, NougatShortcutOpException error,
            kotlin.coroutines.Continuation completion) {
        // Arity 2 fits the scope-and-continuation shape that invoke is called with.
        super(2, completion);
        this.launch = launch;
        this.item = item;
        this.error = error;
    }

    @Override
    public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        // A fresh copy per run, bound to the new completion, so a used instance is never resumed
        // again.
        return new ErrorAction(launch, item, error, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ErrorAction) create((kotlin.coroutines.Continuation) continuation, scope)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before anything is reported. The reporter is then
        // cast to ErrorReporterImpl, so any other implementation throws ClassCastException, and
        // report gets null as its second argument.
        ResultChecker.throwOnFailure(result);
        ((ErrorReporterImpl) launch.errorReporter).report(error, null);
        return UnitResult.INSTANCE;
    }
}
