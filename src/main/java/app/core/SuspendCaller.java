/*
 * Holds the saved locals and resume result for fetchIcon; resuming re-enters fetchIcon with null
 * arguments and this object, from which it restores its state.
 */
package app.core;

/**
 * Continuation state for {@link IconRepository#fetchIcon}.
 */
public final class SuspendCaller extends Continuation {
   public final IconRepository dispatcher;
   public SuspendOwnerState owner;
   public SuspendHost host;
   public AbstractIconItem scope;
   public int label;
   public Object result;

   public SuspendCaller(IconRepository dispatcher, Continuation completion) {
      super(completion);
      this.dispatcher = dispatcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label while keeping the lower bits, which fetchIcon receives as its
      // resume flag.
      this.label |= Integer.MIN_VALUE;
      return this.dispatcher.fetchIcon(null, null, this);
   }
}
