/*
 * Animator listener that swaps an image when an icon animation finishes. When the animation ends,
 * it sets the stored drawable on the stored view. It then reports UnitResult.DONE to the Upstream,
 * but only while that Upstream is still active. Modes 0 and 1 do the same thing. Every other mode
 * treats the view as a FloatingActionButton. Start, repeat and cancel events only read the mode,
 * so a cancelled animation never swaps the drawable or reports.
 */
package app.core;

import android.animation.Animator;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class DrawableSwapListener
  implements Animator.AnimatorListener
{
  /**
   * Selects the onAnimationEnd branch; any value other than 0 or 1 requires imageView to be a
   * FloatingActionButton.
   */
  public final int mode;
  public final Upstream owner;
  public final ImageView imageView;
  public final Drawable drawable;

  public DrawableSwapListener(Upstream paramUpstream, ImageView paramImageView, Drawable paramDrawable, int paramInt)
  {
    this.mode = paramInt;
    this.owner = paramUpstream;
    this.imageView = paramImageView;
    this.drawable = paramDrawable;
  }

  private final void onHideStart(Animator paramAnimator)
  {
  }

  private final void onShowStart(Animator paramAnimator)
  {
  }

  private final void onHideEnd(Animator paramAnimator)
  {
  }

  private final void onShowEnd(Animator paramAnimator)
  {
  }

  private final void onHideCancel(Animator paramAnimator)
  {
  }

  private final void onShowCancel(Animator paramAnimator)
  {
  }

  private final void onShowRepeat(Animator paramAnimator)
  {
  }

  private final void onHideRepeat(Animator paramAnimator)
  {
  }

  private final void onAnimationHelper(Animator paramAnimator)
  {
  }

  @Override
  public final void onAnimationCancel(Animator paramAnimator)
  {
    int i = this.mode;
  }

  @Override
  public final void onAnimationEnd(Animator paramAnimator)
  {
    switch (this.mode)
    {
    case 0:
      this.imageView.setImageDrawable(this.drawable);
      Upstream localUpstream1 = this.owner;
      // The isActive check means nothing is reported to an Upstream that has already finished or
      // been cancelled.
      if (localUpstream1.isActive())
        localUpstream1.report(UnitResult.DONE);
      return;
    case 1:
      this.imageView.setImageDrawable(this.drawable);
      Upstream localUpstream2 = this.owner;
      if (localUpstream2.isActive())
        localUpstream2.report(UnitResult.DONE);
      return;
    default:
      ((FloatingActionButton)this.imageView).setImageDrawable(this.drawable);
      Upstream localUpstream3 = this.owner;
      if (localUpstream3.isActive())
        localUpstream3.report(UnitResult.DONE);
      return;
    }
  }

  @Override
  public final void onAnimationRepeat(Animator paramAnimator)
  {
    int i = this.mode;
  }

  @Override
  public final void onAnimationStart(Animator paramAnimator)
  {
    int i = this.mode;
  }
}
