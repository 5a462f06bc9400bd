/*
 * Wraps a LearnMoreAction built from the same arguments, passes every invocation to it unchanged
 * along with the dialog, view and continuation, and returns its result.
 */
package app.core;

/** A sheet's "learn more" button: opens the help topic kind picks, as {@link LearnMoreAction} does. */
public final class ButtonAction implements SuspendFunction {
    private final LearnMoreAction action;

    public ButtonAction(int arity, int kind, kotlin.coroutines.Continuation completion) {
        this.action = new LearnMoreAction(arity, kind, completion);
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        return action.invoke(dialog, view, continuation);
    }
}
