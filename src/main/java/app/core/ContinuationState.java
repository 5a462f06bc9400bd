/*
 * Holds IconRenderer.render's saved values and resume label across suspension; resuming stores the
 * result, sets label's top bit, then calls render again passing this object as its continuation.
 */
package app.core;

public final class ContinuationState extends Continuation {
   public Object savedValue;
   public Mutex context;
   public Object scope;
   public int i;
   public Object result;
   public int label;
   public int j;
   public final IconRenderer this$0;

   public ContinuationState(IconRenderer renderer, Continuation completion) {
      super(completion);
      this.this$0 = renderer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.render(0, (ObjectFunction) null, 0, null, this);
   }
}
