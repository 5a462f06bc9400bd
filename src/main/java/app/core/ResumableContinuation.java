/*
 * Holds the state of a suspended call to the host's show method and resumes that call.
 * invokeSuspend stores the resumed result, flags label, and calls show again with this same
 * object, so state saved in these fields is available on each resumption.
 */
package app.core;

// Continuation state for PopupHost.show: spilled locals, the resumed result and the label.
public final class ResumableContinuation extends Continuation {
    public Object popupContent;
    public Object popupGroup;
    public AbstractIconItem iconRequest;
    public OnboardingState onboardingState;
    public Object result;
    public int label;
    public Visitor visitor;
    public final PopupHost host;

    public ResumableContinuation(PopupHost host, Continuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps the lower bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Re-enters show with null for the first three arguments and this continuation last, and
        // returns whatever show returns.
        return this.host.show(null, null, null, this);
    }
}
