/*
 * Suspend lambda of arity 2 that shows the weather location dialog for its settings on the given
 * launcher activity.
 */
package app.core;

// Runs on the launcher activity in front: shows the weather location dialog for these settings.
public final class WeatherAction extends SuspendLambda implements ActivityActionLambda {
    public final WeatherSettings settings;

    public WeatherAction(WeatherSettings settings, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.settings = settings;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        // Copies the captured settings into a new instance for the given completion.
        return new WeatherAction(this.settings, completion);
    }

    @Override
    public final Object run(BaseLauncherActivity activity, kotlin.coroutines.Continuation continuation) {
        // The dialog is shown synchronously, and the action returns Unit without suspending.
        new DialogManager(activity).showDialog(new ListWrapperRunnable(new PackActionHandler(), 6, this.settings));
        return UnitResult.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Only rethrows a failure passed in; no work happens here.
        ResultChecker.throwOnFailure(result);
        return UnitResult.INSTANCE;
    }
}
