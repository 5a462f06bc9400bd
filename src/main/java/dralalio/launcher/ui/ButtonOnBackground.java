/*
 * A ButtonDefaultBackground that takes its background, ripple and stroke colors from the theme
 * attributes backgroundColorSecondary, onBackgroundRippleColor and primaryColorThin.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.core.TypedArrayChecks;

import dralalio.launcher.R;

public final class ButtonOnBackground extends ButtonDefaultBackground {
    public ButtonOnBackground(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{R.attr.backgroundColorSecondary,
                R.attr.onBackgroundRippleColor, R.attr.primaryColorThin});

        try {
            // Each index is checked before it is read, and the indexes 0, 1 and 2 follow the order
            // of the attribute array. The finally block recycles the array even when a check
            // throws.
            TypedArrayChecks.checkAttribute(typedArray, 0);
            setBackgroundColor(typedArray.getColor(0, 0));
            TypedArrayChecks.checkAttribute(typedArray, 1);
            setRippleColor(ColorStateList.valueOf(typedArray.getColor(1, 0)));
            TypedArrayChecks.checkAttribute(typedArray, 2);
            setStrokeColor(ColorStateList.valueOf(typedArray.getColor(2, 0)));
        } finally {
            typedArray.recycle();
        }
    }
}
