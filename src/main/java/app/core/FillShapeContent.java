/*
 * Holds the drawable, the layer and the fill model that together fill a shape's path, all fixed at
 * construction and read through public fields.
 */
package app.core;

/**
 * Content that fills a shape's path in its layer as the ShapeFill model describes.
 */
public final class FillShapeContent implements ShapeContent {
    public final AnimDrawable drawable;
    public final ContentLayer layer;
    public final ShapeFill fill;

    public FillShapeContent(AnimDrawable drawable, ContentLayer layer, ShapeFill fill) {
        this.drawable = drawable;
        this.layer = layer;
        this.fill = fill;
    }
}
