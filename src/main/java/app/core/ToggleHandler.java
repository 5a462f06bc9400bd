/*
 * Translates this dialog's kind numbering into ToggleAction's and applies the wanted state.
 */
package app.core;

// Enable/disable buttons of the privacy dialogs; kind 0 categorization, 1 analytics, 2 wellbeing.
public final class ToggleHandler implements SuspendFunction {
    public final SettingsHost host;
    public final kotlin.coroutines.Continuation completion;
    public final int kind;

    public ToggleHandler(SettingsHost host, kotlin.coroutines.Continuation completion, int kind) {
        this.host = host;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object owner, Object wanted, Object continuation) {
        // Maps 0 to 2, 1 to 0 and anything else to 1, so kind 1 here sets the analytics flag,
        // which is ToggleAction's kind 0.
        ToggleAction.apply(host, kind == 0 ? 2 : kind == 1 ? 0 : 1, (Boolean) wanted);
        return UnitResult.INSTANCE;
    }
}
