/*
 * Saved state for a suspended SuspendOwner.runSuspend call. On resumption it stores the result,
 * sets the sign bit of label and re-enters runSuspend with null, null, 0 and this frame.
 */
package app.core;

public final class SuspendFrame extends Continuation {
  public int label;

  public Object result;

  public final SuspendOwner owner;

  public SuspendFrame(SuspendOwner owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.runSuspend(null, null, 0, this);
  }
}
