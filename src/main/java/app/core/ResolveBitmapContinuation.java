/*
 * Suspended state for resolveBitmap, holding the resumed result, the step label and the shortcut
 * item. On resumption it calls resolveBitmap again, passing itself, so the call can carry on from
 * its saved step.
 */
package app.core;

public final class ResolveBitmapContinuation extends Continuation {
   public int label;
   public Object result;
   public ShortcutItem item;
   public final IconPackSpec this$0;

   public ResolveBitmapContinuation(IconPackSpec resolver, Continuation completion) {
      super(completion);
      this.this$0 = resolver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks the call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.this$0.resolveBitmap(null, false, this);
   }
}
