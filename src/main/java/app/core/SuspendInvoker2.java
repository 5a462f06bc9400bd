/*
 * Saves label, result and a shortcut item for removeShortcut; resuming calls it again with a null
 * item and this object.
 */
package app.core;

public final class SuspendInvoker2 extends Continuation {
  public final ShortcutCoordinator owner;
  public int label;
  public Object result;
  public DatabaseShortcutItem context;

  public SuspendInvoker2(ShortcutCoordinator owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Only the top bit changes; the resume point in the lower bits stays intact.
    this.label |= Integer.MIN_VALUE;
    return this.owner.removeShortcut(null, this);
  }
}
