/*
 * Holds a suspended call's state for PackActionHandler: each resume stores the result, marks the
 * label, and re-enters SuspendHelpers.handleResume.
 */
package app.core;

public final class ResumeContinuation3 extends Continuation {
    public Object result;
    public int label;
    public PackActionHandler this$0;

    public ResumeContinuation3(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags the label as resumed.
        this.label |= Integer.MIN_VALUE;
        return SuspendHelpers.handleResume(null, null, this);
    }
}
