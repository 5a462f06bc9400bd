/*
 * Holds the saved state of a suspended IconPackState.resolveState call. On resumption,
 * invokeSuspend records the result, sets the sign bit of label and calls resolveState again with
 * two null arguments and this frame, returning what it returns.
 */
package app.core;

public final class ResultSuspendFrame extends Continuation {
  public Object input;

  public Object value;

  public int label;

  public Object result;

  public PickerContext state;

  public final IconPackState owner;

  public ResultSuspendFrame(IconPackState owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.resolveState(null, null, this);
  }
}
