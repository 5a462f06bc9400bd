/*
 * Keeps together the drawable, composition, layer and gradient model that painting a path needs.
 * The constructor only stores these four references, unchanged and unchecked.
 */
package app.core;

/**
 * Content that paints a path in its layer with the gradient the PathStyle model describes.
 */
public final class PathStyleBrush implements ShapeContent {
    public final AnimDrawable drawable;
    public final AnimationContext composition;
    public final ContentLayer layer;
    public final PathStyle style;

    public PathStyleBrush(AnimDrawable drawable, AnimationContext composition, ContentLayer layer, PathStyle style) {
        this.drawable = drawable;
        this.composition = composition;
        this.layer = layer;
        this.style = style;
    }
}
