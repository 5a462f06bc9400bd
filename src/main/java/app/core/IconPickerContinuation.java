/*
 * Continuation for ActivityLauncher.startForResult: when resumed, it stores the delivered value
 * and calls startForResult again, passing itself.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;

public final class IconPickerContinuation extends Continuation {
  public int requestCode;
  public Object result;
  public Bundle options;
  public int label;
  public Intent intent;
  public final ActivityLauncher launcher;

  public IconPickerContinuation(ActivityLauncher activityLauncher, kotlin.coroutines.Continuation baseOperation) {
    super(baseOperation);
    this.launcher = activityLauncher;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    // Flags the continuation as resumed before re-entering the suspending call
    this.label |= Integer.MIN_VALUE;
    // Passes placeholder null and zero arguments; the resumed call takes its state from this
    // continuation.
    return this.launcher.startForResult(null, 0, null, this);
  }
}
