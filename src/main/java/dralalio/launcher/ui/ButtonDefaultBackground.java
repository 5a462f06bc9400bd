/*
 * A MaterialButton with a fixed look: every corner is rounded to corner_radius_xxl, padding is
 * material32 horizontally and material8 vertically, the minimum height is material72, text is
 * centered, and line spacing is a 1.25 multiplier. Outside the layout editor, the medium typeface
 * comes from a FontManager looked up through Koin's global context. A scale-down state list
 * animator gives press feedback.
 */
package dralalio.launcher.ui;

import android.animation.AnimatorInflater;
import android.content.Context;
import android.util.AttributeSet;

import app.core.AppUsageInfo;
import app.core.ButtonDefaultBackgroundCompanion;
import app.core.DimenUtils;
import app.core.FontManager;
import app.core.FontSet;
import app.core.TypeKeys;

import dralalio.launcher.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public class ButtonDefaultBackground extends MaterialButton implements KoinComponent {
    public static final ButtonDefaultBackgroundCompanion Companion = new ButtonDefaultBackgroundCompanion();

    public ButtonDefaultBackground(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ButtonDefaultBackground(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // defStyleAttr is not forwarded, and super always receives 0. Styling therefore comes only
        // from attrs and the calls below.
        super(context, attributeSet, 0);
        float dimension = getResources().getDimension(R.dimen.corner_radius_xxl);
        ShapeAppearanceModel.Builder shapeBuilder = ShapeAppearanceModel.builder();
        shapeBuilder.setAllCornerSizes(dimension);
        int pixelSize = DimenUtils.getPixelSize(context, R.dimen.material32);
        int pixelSize2 = DimenUtils.getPixelSize(context, R.dimen.material8);
        super.setLineSpacing(0.0f, 1.25f);
        super.setPadding(pixelSize, pixelSize2, pixelSize, pixelSize2);
        setMinHeight(DimenUtils.getPixelSize(context, R.dimen.material72));
        // 17 is Gravity.CENTER, which is CENTER_VERTICAL (16) combined with CENTER_HORIZONTAL (1).
        setGravity(17);
        setStrokeWidth(DimenUtils.getPixelSize(context, R.dimen.stroke_width_button));
        setShapeAppearanceModel(shapeBuilder.build());
        // In the layout editor the Koin lookup is skipped and the default typeface stays.
        if (!isInEditMode()) {
            // The instance is fetched under the AppUsageInfo key and then cast to FontManager, so
            // that key must resolve to a FontManager.
            FontSet fontSet = ((FontManager) (AppUsageInfo) getKoin()
                    .get(TypeKeys.keyOf(AppUsageInfo.class), null, null)).fontSet;
            setTypeface(fontSet.medium.typeface);
        }
        setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, R.animator.selection_scale_down));
    }

    @Override
    public Koin getKoin() {
        // Koin's global context must already be started when a button is built outside edit mode.
        return GlobalContext.INSTANCE.get();
    }
}
