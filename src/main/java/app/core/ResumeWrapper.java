/*
 * Holds the suspended state of ShortcutCoordinator.isShortcutVisible. On resume it stores the
 * result, sets the sign bit of label and re-enters that method with itself.
 */
package app.core;

public final class ResumeWrapper extends Continuation {

    public final ShortcutCoordinator owner;
    public Object result;
    public int label;

    public ResumeWrapper(ShortcutCoordinator owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.isShortcutVisible(null, this);
    }
}
