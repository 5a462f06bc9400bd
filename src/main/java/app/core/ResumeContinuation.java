/*
 * Holds the suspended state of an AnimationRepository update call and resumes that call with the
 * delivered result.
 */
package app.core;

public final class ResumeContinuation extends Continuation {
    public Object result;
    public int label;
    public boolean isFirstInvoke;
    public boolean isBlockingCall;
    public final AnimationRepository owner;


    public ResumeContinuation(AnimationRepository animationRepository, Continuation completion) {
        super(completion);
        owner = animationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then re-enters owner.update
        // with false and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.update(false, this);
    }
}
