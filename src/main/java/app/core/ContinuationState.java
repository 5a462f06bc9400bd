package app.core;

public final class ContinuationState extends ContinuationImpl {
   public Object savedValue;
   public Mutex context;
   public ContinuationCaller scope;
   public int i;
   public Object result;
   public int label;
   public int j;
   public final IconRenderer this$0;

   public ContinuationState(IconRenderer renderer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = renderer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.render(0, null, 0, null, this);
   }
}
