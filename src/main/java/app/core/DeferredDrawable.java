/*
 * Holds the suspended state of a drawable-loading call. On resume it stores the result in value,
 * sets the top bit of flags, and calls owner.loadDrawable again, passing itself so that call can
 * read both fields.
 */
package app.core;

import android.graphics.drawable.Drawable;

import java.util.Random;

public final class DeferredDrawable extends Continuation {
  public final DeferredOwner owner;

  public int mode;

  public Drawable placeholder;

  public int flags;

  public Object value;

  public Random random;

  public DeferredDrawable(DeferredOwner owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object resumed) {
    this.value = resumed;
    this.flags |= Integer.MIN_VALUE;
    Object res = owner.loadDrawable(0, null, 0, null, this);
    return res;
  }
}
