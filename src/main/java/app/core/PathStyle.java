package app.core;

import android.graphics.Path;

/**
 * Immutable style data; the content for each drawable is built from it on demand.
 */
public final class PathStyle implements ShapeModel {
  public final int priority;
  public final Path.FillType fillType;
  public final AnimatableProperty fill;
  public final AnimatableProperty stroke;
  public final AnimatableProperty shadow;
  public final AnimatableProperty highlight;
  public final String tag;
  public final boolean enabled;

  /**
   * The tag comes first in the argument list but is stored last; callers pass it first.
   */
  public PathStyle(
    String tag,
    int priority,
    Path.FillType fillType,
    AnimatableProperty fill,
    AnimatableProperty stroke,
    AnimatableProperty shadow,
    AnimatableProperty highlight,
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
  public final ShapeContent createContent(
    AnimDrawable owner,
    AnimationContext context,
    ContentLayer bounds
  ) {
    // A new content per call, so contents are never shared between owners.
    return new PathStyleBrush(owner, context, bounds, this);
  }
}
