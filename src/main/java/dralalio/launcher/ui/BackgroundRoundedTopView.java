/*
 * A ConstraintLayout that paints its own background as a shape drawable. The two top corners are
 * rounded to corner_radius_large and the two bottom corners have size zero, so they stay square.
 * The fill color comes from index 1 of the roundedTopView styled attributes, falling back to the
 * theme's backgroundColor. Elevation changes are passed to the drawable so its shadow follows the
 * view.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.CornerShape;
import app.core.FixedCornerSize;
import app.core.LauncherCompat;
import app.core.ColorResolver;
import app.core.ShapeAppearanceSpec;
import app.core.ShapeBackgroundDrawable;
import app.core.ShapeBuilder;
import app.core.ShapeFactory;
import app.core.ShapePathBuilder;
import app.core.StyleableAttributes;

import dralalio.launcher.R;

public final class BackgroundRoundedTopView extends ConstraintLayout {
    public final ShapeBackgroundDrawable materialShapeDrawable;

    public BackgroundRoundedTopView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The drawable is assigned first because every later step configures it. Until this line
        // the field is null, which setElevation guards against.
        this.materialShapeDrawable = ShapeBackgroundDrawable.create(context, 0.0f, null);
        float dimension = getResources().getDimension(R.dimen.corner_radius_large);
        ShapePathBuilder shapePathBuilderB = new ShapePathBuilder();
        ShapePathBuilder shapePathBuilderD = new ShapePathBuilder();
        FixedCornerSize cornerSize = new FixedCornerSize(0.0f);
        FixedCornerSize cornerSize2 = new FixedCornerSize(0.0f);
        LauncherCompat edgeA = new LauncherCompat(0);
        LauncherCompat edgeB = new LauncherCompat(0);
        LauncherCompat edgeC = new LauncherCompat(0);
        LauncherCompat edgeD = new LauncherCompat(0);
        CornerShape trA = ShapeFactory.createEdgeTreatment(0);
        FixedCornerSize cornerSize3 = new FixedCornerSize(dimension);
        CornerShape trB = ShapeFactory.createEdgeTreatment(0);
        FixedCornerSize cornerSize4 = new FixedCornerSize(dimension);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableAttributes.roundedTopView, 0, 0);
        // A color of 0 counts as unset. For example, an explicit fully transparent 0x00000000 is
        // replaced by the theme background color.
        int color = typedArray.getColor(1, 0);
        Integer numValueOf = color;
        if (color == 0) {
            numValueOf = null;
        }
        // Falls back to the theme's background color when no color is set.
        int iIntValue = numValueOf != null ? numValueOf.intValue()
                : ColorResolver.resolveColor(context, R.attr.backgroundColor, null, 6);
        // The TypedArray is recycled only after its single read and is not touched again.
        typedArray.recycle();
        this.materialShapeDrawable.setFillColorList(ColorStateList.valueOf(iIntValue));
        // Top-left and top-right get the large radius, while the bottom corners use plain path
        // builders with a zero size. All four edges use the same default edge object.
        ShapeAppearanceSpec shapeAppearance = new ShapeAppearanceSpec(0);
        shapeAppearance.topLeftCorner = trB;
        shapeAppearance.topRightCorner = trA;
        shapeAppearance.bottomRightCorner = shapePathBuilderB;
        shapeAppearance.bottomLeftCorner = shapePathBuilderD;
        shapeAppearance.topLeftCornerSize = cornerSize4;
        shapeAppearance.topRightCornerSize = cornerSize3;
        shapeAppearance.bottomRightCornerSize = cornerSize;
        shapeAppearance.bottomLeftCornerSize = cornerSize2;
        shapeAppearance.topEdge = edgeA;
        shapeAppearance.rightEdge = edgeB;
        shapeAppearance.bottomEdge = edgeC;
        shapeAppearance.leftEdge = edgeD;
        this.materialShapeDrawable.setShapeAppearanceModel(shapeAppearance);
        // The background is set only after the fill color and shape model are complete, so the
        // view never draws a partly configured drawable.
        setBackground(this.materialShapeDrawable);
    }

    @Override
    public void setElevation(float value) {
        super.setElevation(value);
        ShapeBackgroundDrawable materialShapeDrawable = this.materialShapeDrawable;
        // The super constructor can call setElevation before materialShapeDrawable is assigned, so
        // the field may still be null here.
        if (materialShapeDrawable != null) {
            materialShapeDrawable.applyElevation(value);
        }
    }
}
