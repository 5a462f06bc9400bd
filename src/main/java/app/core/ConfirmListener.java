/*
 * A three-argument suspend function that turns a toggle on through ToggleAction, whatever
 * arguments it receives.
 */
package app.core;

// "I understand" of the app categorization dialog: turns categorization on.
public final class ConfirmListener implements SuspendFunction {
    public final SettingsHost host;
    public final kotlin.coroutines.Continuation completion;
    public final int kind;

    public ConfirmListener(SettingsHost host, kotlin.coroutines.Continuation completion, int kind) {
        this.host = host;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object owner, Object view, Object continuation) {
        // Completes without suspending and returns Unit at once.
        ToggleAction.apply(host, 2, true);
        return UnitResult.INSTANCE;
    }
}
