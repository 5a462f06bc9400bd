package app.core;

public final class FlaggedContinuation extends BeP9zegMiCvSWguRkCuXI1QcL0Y {
    public int label;
    public Object result;
    public final SuspendTask this$0;

    public FlaggedContinuation(SuspendTask owner, BeP9zegMiCvSWguRkCuXI1QcL0Y completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object resumeBlock(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this continuation as resumed before execute is
        // entered again with it.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(this);
    }
}
