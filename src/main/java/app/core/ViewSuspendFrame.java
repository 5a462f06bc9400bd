/*
 * Saved state for a suspended DefaultLauncherManager.openHomeChooser call. On resumption the
 * result goes into value rather than a result field, the sign bit of label is set, and
 * openHomeChooser is called again with null, false and this frame.
 */
package app.core;

import android.view.View;

public final class ViewSuspendFrame extends Continuation {
  public View view;

  public long flags;

  public Object value;

  public boolean done;

  public int label;

  public final DefaultLauncherManager owner;

  public ViewSuspendFrame(DefaultLauncherManager owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.value = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.openHomeChooser(null, false, this);
  }
}
