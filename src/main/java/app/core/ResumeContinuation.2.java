/*
 * On resume, stores the incoming value, marks flags and hands itself back to its processor,
 * returning whatever process returns.
 */
package app.core;

public final class ResumeContinuation extends Continuation {
    public Object pendingValue;
    public int flags;
    public final Processor handler;
    public Step next;
    public Object result;

    public ResumeContinuation(Processor processor, Continuation continuation) {
        super(continuation);
        this.handler = processor;
    }

    @Override // app.core.Continuation
    public final Object resume(Object obj) {
        this.pendingValue = obj;
        // OR with Integer.MIN_VALUE sets only the top bit and leaves the other flag bits
        // unchanged.
        this.flags |= Integer.MIN_VALUE;
        return this.handler.process(this);
    }
}
