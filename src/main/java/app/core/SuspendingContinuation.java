/*
 * Resumes a suspended LauncherRepository.createCommandShortcut call: invokeSuspend records the
 * resumed value in result, sets label's top bit, and re-enters that method with this object.
 */
package app.core;

public final class SuspendingContinuation extends Continuation {
    public int label;
    public Object result;
    public final LauncherRepository owner;

    public SuspendingContinuation(LauncherRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        label |= 0x80000000;
        return owner.createCommandShortcut(null, this);
    }
}
