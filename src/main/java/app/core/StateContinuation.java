/*
 * Resumption object for IconEditorNavigator.navigate. On resume it saves the result, sets the top
 * bit of state and re-enters navigate with null for the five other arguments and itself last; the
 * remaining fields are not set here.
 */
package app.core;

public final class StateContinuation extends Continuation {
    public int state;
    public AbstractIconItem response;
    public final IconEditorNavigator navigator;
    public Object result;
    public Object session;
    public String tag;
    public OnboardingState callback;
    public Object owner;

    public StateContinuation(IconEditorNavigator iconEditorNavigator, Continuation continuation) {
        super(continuation);
        this.navigator = iconEditorNavigator;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.state |= Integer.MIN_VALUE;
        return IconEditorNavigator.navigate(this.navigator, null, null, null, null, null, this);
    }
}
