/*
 * Suspended state for the handler's start call, keeping the step label, the resumed result, a
 * StartState and a boolean across suspensions. Resuming re-enters start and passes itself, so
 * start can pick up at the saved step.
 */
package app.core;

public final class ResumedStartContinuation extends Continuation {
   public boolean Z$0;
   public int label;
   public Object result;
   public StartState state;
   public final ResumeHandler this$0;

   public ResumedStartContinuation(ResumeHandler handler, Continuation completion) {
      super(completion);
      this.this$0 = handler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks the call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.this$0.start(null, false, this);
   }
}
