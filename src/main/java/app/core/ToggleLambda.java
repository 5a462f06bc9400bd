/*
 * Sheet button callback that copies the pressed button's Boolean into the view model's enabled
 * value.
 */
package app.core;

// Sheet toggle: stores the state the pressed button asks for in the view model's enabled flag.
public final class ToggleLambda implements SuspendFunction {
    public final SettingsViewModel viewModel;

    public ToggleLambda(SettingsViewModel viewModel, kotlin.coroutines.Continuation completion, int arity) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object host, Object enabled, Object continuation) {
        // enabled is cast to Boolean, so an argument of another type throws ClassCastException.
        this.viewModel.enabled.setValue((Boolean) enabled);
        return kotlin.Unit.INSTANCE;
    }
}
