/*
 * One factory method turns this shape item into drawable content for a given drawable, composition
 * and layer.
 */
package app.core;

/**
 * A shape item of an animation; it builds the content that draws it in a layer.
 */
public interface ShapeModel {
    ShapeContent createContent(AnimDrawable drawable, AnimationContext composition, ContentLayer layer);
}
