package app.core;

import android.graphics.Path;

/**
 * Shape item for a fill: holds the fill type and enabled flag and creates a FillShapeContent for
 * drawing.
 */
public final class ShapeFill implements ShapeModel {
    public final AnimatableProperty emgavNxJvmrYAr;
    public final AnimatableProperty hsrlNDBqKJ8FzQZoOMM;
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final boolean rr5T8qpvX2xUiz9;
    public final String N8k7dpX488;

    public ShapeFill(String N8k7dpX488, boolean fillEnabled, Path.FillType fillType, AnimatableProperty hsrlNDBqKJ8FzQZoOMM, AnimatableProperty emgavNxJvmrYAr, boolean rr5T8qpvX2xUiz9) {
        this.N8k7dpX488 = N8k7dpX488;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.hsrlNDBqKJ8FzQZoOMM = hsrlNDBqKJ8FzQZoOMM;
        this.emgavNxJvmrYAr = emgavNxJvmrYAr;
        this.rr5T8qpvX2xUiz9 = rr5T8qpvX2xUiz9;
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
        // The color is printed as an empty field; only fillEnabled carries a value.
        stringBuilder.append("color=, fillEnabled=");
        stringBuilder.append(this.fillEnabled);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
