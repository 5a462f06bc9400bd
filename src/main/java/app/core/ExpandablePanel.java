/*
 * Moves a root view vertically by its center with a spring, while scale and rotate animations on
 * child views show the expanded and shown states. Subclasses clamp the center target through
 * clampPosition, and syncExpanded marks the panel expanded whenever targetY differs from
 * getTargetY(). onGlobalLayout places the view at getInitialY() and animates the children in;
 * after that, setTargetPosition and onClick move it, and hide animates everything out and then
 * posts a dispatch to the touch listener's host. The expanded and scaled flags hold the last
 * requested states, so a repeated request returns a null animator.
 */
package app.core;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.PathInterpolator;

import np.NPFog;

// Draggable panel that springs to a target position.
public abstract class ExpandablePanel implements ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener {
  public final View actionView;
  public final BaseTouchListener touchListener;
  public final View primaryView;
  public final View rootView;
  public final View rotateView;
  public final View scaleView;
  public final PositionSpring positionSpring;
  /**
   * Last state passed to animateExpanded, compared before each animation.
   */
  public boolean expanded;
  public boolean scaled;
  /**
   * Clamped center Y the panel is moving to, not its top edge.
   */
  public int targetY;
  public final SpringConfig expandSpring;
  public final SpringConfig collapseSpring;

  public ExpandablePanel(BaseTouchListener touchListener, View rootView) {
    this.touchListener = touchListener;
    this.rootView = rootView;
    primaryView = rootView.findViewById(NPFog.d(2143030869));
    scaleView = rootView.findViewById(NPFog.d(2143030806));
    rotateView = rootView.findViewById(NPFog.d(2143030586));
    actionView = rootView.findViewById(NPFog.d(2143030581));
    // Fully damped, stiff spring for moves that start with zero pressure; collapseSpring below is
    // softer and can overshoot, for moves with a start velocity.
    expandSpring = new SpringConfig(0f);
    expandSpring.setDampingRatio(1f);
    expandSpring.setStiffness(500f);
    collapseSpring = new SpringConfig(0f);
    collapseSpring.setDampingRatio(0.85f);
    collapseSpring.setStiffness(200f);
    positionSpring = new PositionSpring(rootView, PositionSpring.Y);
    // Keeps the spring from driving the top edge above 0.
    positionSpring.minValue = 0f;
    // Configure the action button.
    actionView.setOnClickListener(this);
    rootView.setOnTouchListener(touchListener);
  }

  public final ViewPropertyAnimator animateExpanded(boolean expect) {
    // No-op if it's already in the requested state.
    if (expanded == expect) {
      return null;
    }
    expanded = expect;
    float scale = expanded ? 1f : 0f;
    int visibility = expanded ? View.VISIBLE : View.GONE;
    actionView.setVisibility(visibility);
    // Collapsing spins the rotate view a full turn to -360 while it shrinks to zero.
    float rot = expanded ? 0 : -360f;
    ViewPropertyAnimator animator = rotateView.animate();
    animator.scaleX(scale);
    animator.scaleY(scale);
    animator.setStartDelay(0);
    // Expanding is slower with a decelerating curve; collapsing is faster and accelerates out.
    animator.setDuration(expanded ? 400 : 250);
    animator.setInterpolator(expanded ? Interpolators2.decelerateInterpolator : Interpolators2.accelerateInterpolator);
    animator.rotation(rot);
    // Returned so callers can adjust it, as onGlobalLayout does with a 100 ms delay.
    return animator;
  }

  public final ViewPropertyAnimator animateScale(boolean enabled) {
    if (scaled == enabled) {
      return null;
    }
    scaled = enabled;
    float scale = this.scaled ? 1f : 0f;
    ViewPropertyAnimator animator = scaleView.animate();
    animator.scaleX(scale);
    animator.scaleY(scale);
    animator.setStartDelay(0);
    animator.setDuration(this.scaled ? 400 : 250);
    animator.setInterpolator(this.scaled ? Interpolators2.decelerateInterpolator : Interpolators2.accelerateInterpolator);
    return animator;
  }

  public final void animateToPosition(int position, float pressure) {
    // Converts a center position into the top Y that the spring drives: height 200 and position
    // 300 give 200.
    float intensity = position - rootView.getHeight() / 2f;
    // Written as !(x >= 0) so a NaN result also throws; position 50 with height 200 gives -50 and
    // fails.
    if (!(intensity >= 0)) {
      StringBuilder message = new StringBuilder("Animating to negative position ").append(intensity).append(" = ").append(position).append("-(");
      int height = rootView.getHeight();
      String text = StringUtils.format(message, height, ") / 2f)");
      throw new IllegalArgumentException(text.toString());
    }
    // Zero pressure selects the stiff spring; any other value selects the softer one and becomes
    // its start velocity.
    SpringConfig config = pressure == 0f ? expandSpring : collapseSpring;
    positionSpring.spring = config;
    positionSpring.startVelocity = pressure;
    positionSpring.animateToFinalPosition(intensity);
  }

  public abstract int clampPosition(int position);

  public abstract int getInitialY();

  public abstract int getTargetY();

  public void hide() {
    ViewPropertyAnimator animator = primaryView.animate();
    animator.scaleX(0f);
    animator.setDuration(250);
    PathInterpolator interpolator = Interpolators2.accelerateInterpolator;
    animator.setInterpolator(interpolator);
    animateExpanded(false);
    // animateScale returns null when the scale view is already hidden, so the override is applied
    // only when an animation was started.
    animator = animateScale(false);
    if (animator != null) {
      animator.setDuration(250);
      animator.setInterpolator(interpolator);
    }
    BaseTouchListener listener = touchListener;
    // The 250 ms delay matches the shrink animations, so the dispatch runs once they have
    // finished.
    listener.host.getContainer().postDelayed(new DispatchRunnable(17, listener), 250);
  }

  @Override
  public final void onClick(View view) {
    // The current center is truncated to int before comparing, so 299.7 counts as 299; moving uses
    // zero pressure and therefore the stiff spring.
    if ((int) (rootView.getY() + rootView.getHeight() / 2f) != getTargetY()) {
      int targetY = getTargetY();
      setTargetPosition(targetY, 0f);
    }
  }

  @Override
  public final void onGlobalLayout() {
    targetY = getInitialY();
    // Places the top edge so that the center sits at targetY.
    rootView.setY(targetY - (rootView.getHeight() / 2f));
    View rect = primaryView;
    // Pivot two thirds of the way across the width, offset by the view's x, so the horizontal
    // scale grows from that point.
    float pivotX = rect.getX() + (rect.getWidth() * 2f) / 3;
    rect.setPivotX(pivotX);
    ViewPropertyAnimator animator = rect.animate();
    animator.scaleX(1f);
    animator.setDuration(400);
    animator.setInterpolator(Interpolators2.decelerateInterpolator);
    animateScale(true);
    animator = syncExpanded(this);
    // Null means the expanded state already matched and nothing was started.
    if (animator != null) {
      animator.setStartDelay(100);
    }
  }

  public int setTargetPosition(int position, float pressure) {
    // Clamping comes before syncExpanded so the expanded state reflects the clamped target.
    targetY = clampPosition(position);
    syncExpanded(this);
    // This local shadows the field and holds the current center, not the target.
    int targetY = (int) (rootView.getY() + rootView.getHeight() / 2f);
    // Don't perform the animation if we're already at the target position.
    if (targetY != this.targetY || pressure != 0f) {
      animateToPosition(this.targetY, pressure);
    }
    return this.targetY;
  }

  public static ViewPropertyAnimator syncExpanded(ExpandablePanel panel) {
    return panel.animateExpanded(panel.targetY != panel.getTargetY());
  }
}
