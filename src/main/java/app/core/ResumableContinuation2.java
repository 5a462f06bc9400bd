/*
 * Holds the state needed to re-enter HelpOwner.onDetach: each resume stores the result, marks
 * itself, and calls that method again with itself as the continuation.
 */
package app.core;

public final class ResumableContinuation2 extends Continuation {
    public int bitOffset;
    public Object lastResult;
    public final HelpOwner outer;
    public int suspendFlags;

    public ResumableContinuation2(HelpOwner outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override // app.core.Continuation
    public final Object resume(Object result) {
        this.lastResult = result;
        // Sets only the top bit and keeps the lower bits, so onDetach, which receives this object,
        // can tell a resumed call apart.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.outer.onDetach(0, null, 0, null, this);
    }
}
