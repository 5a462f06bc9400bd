/*
 * A coroutine body for the home button view model. create copies it with a new continuation,
 * invoke creates a copy and runs it at once, and invokeSuspend does all the work in one step
 * without suspending.
 */
package app.core;

/** The home button view model's start: from then on its preferences rebuild the button. */
public final class FabInitAction extends SuspendLambda implements BinaryFunction {
    public final FabViewModel model;

    public FabInitAction(FabViewModel model, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.model = model;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object scope) {
        return new FabInitAction(this.model, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FabInitAction) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecker.checkResult(result);
        // The session is stored on the model before it is registered. SharedPreferences holds its
        // listeners only weakly, so without that strong reference the session could be
        // garbage-collected and stop hearing changes.
        FabSession session = new FabSession(this.model);
        this.model.fabSession = session;
        this.model.preferenceReader.registerOnSharedPreferenceChangeListener(session);
        return UnitResult.INSTANCE;
    }
}
