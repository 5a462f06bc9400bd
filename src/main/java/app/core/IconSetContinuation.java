package app.core;

import java.util.Set;

public final class IconSetContinuation extends Continuation {
  public LongRangeImpl range;
  public Set items;
  public Object result;
  public int label;
  public final SuspendOwner owner;

  public IconSetContinuation(SuspendOwner suspendOwner, kotlin.coroutines.Continuation baseOperation) {
    super(baseOperation);
    this.owner = suspendOwner;
  }

  /**
   * Resumes the owner's suspended call; a non-suspended outcome is wrapped in a ResultValue,
   * while the suspension marker is passed back as is.
   */
  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    // Flags the continuation as resumed before re-entering the suspending call
    this.label |= Integer.MIN_VALUE;
    Object outcome = this.owner.invoke(null, null, this);
    return outcome == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : new ResultValue(outcome);
  }
}
