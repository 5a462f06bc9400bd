/*
 * Describes a fill for an animated shape: a name, a fill rule, an animatable color and opacity,
 * and enabled and hidden flags, all set once in the constructor. createContent turns it into a
 * FillShapeContent tied to a drawable and its containing layer. toString prints only the
 * fillEnabled value.
 */
package app.core;

import android.graphics.Path;

public final class ShapeFill implements ShapeModel {
    public final AnimatableProperty opacity;
    public final AnimatableProperty color;
    public final boolean fillEnabled;
    /**
     * The Path fill rule, such as WINDING or EVEN_ODD, decides which enclosed regions of the path
     * count as inside and get painted.
     */
    public final Path.FillType fillType;
    public final boolean hidden;
    public final String name;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, AnimatableProperty color, AnimatableProperty opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    @Override
    public final ShapeContent createContent(AnimDrawable lottieDrawable, AnimationContext composition, ContentLayer shapeGroup) {
        // The composition argument is not used; the content is built only from the drawable, the
        // shape group and this model.
        return new FillShapeContent(lottieDrawable, shapeGroup, this);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ShapeFill{");
        stringBuilder.append("color=, fillEnabled=");
        stringBuilder.append(this.fillEnabled);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
