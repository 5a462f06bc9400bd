package app.core;

import android.graphics.Path;

/**
 * Immutable style data; the brush for each drawable is built from it on demand.
 */
public final class PathStyle implements BrushModel {
  public final int priority;
  public final Path.FillType fillType;
  public final AnimatedValue fill;
  public final AnimatedValue stroke;
  public final AnimatedValue shadow;
  public final AnimatedValue highlight;
  public final String tag;
  public final boolean enabled;

  /**
   * The tag comes first in the argument list but is stored last; callers pass it first.
   */
  public PathStyle(
    String tag,
    int priority,
    Path.FillType fillType,
    AnimatedValue fill,
    AnimatedValue stroke,
    AnimatedValue shadow,
    AnimatedValue highlight,
    boolean enabled
  ) {
    this.priority = priority;
    this.fillType = fillType;
    this.fill = fill;
    this.stroke = stroke;
    this.shadow = shadow;
    this.highlight = highlight;
    this.tag = tag;
    this.enabled = enabled;
  }

  @Override
  public final Brush createBrush(
    AnimDrawable owner,
    AnimationContext context,
    LayerBounds bounds
  ) {
    // A new brush per call, so brushes are never shared between owners.
    return new PathStyleBrush(owner, context, bounds, this);
  }
}
