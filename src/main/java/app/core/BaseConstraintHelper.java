/*
 * A ConstraintHelper that copies its visibility onto every view it references and adds its
 * elevation to their translationZ. This happens either when applyLayoutFeatures is called with the
 * layout, or on demand through refreshReferencedViews.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Constraint helper that can pass its own visibility and elevation on to the views it references.
 */
public abstract class BaseConstraintHelper extends ConstraintHelper {

    public BaseConstraintHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called when the layout is updated from a constraint set; does nothing by default. */
    public void updateFromLayout(ConstraintLayout container) {
    }

    /** Gives every referenced view this helper's visibility and adds its elevation to theirs. */
    public void applyLayoutFeatures(ConstraintLayout container) {
        int visibility = getVisibility();
        float elevation = getElevation();
        // mCount and mIds are the helper's referenced view ids. Ids with no matching view in the
        // container are skipped.
        for (int i = 0; i < this.mCount; i++) {
            View view = container.getViewById(this.mIds[i]);
            if (view != null) {
                view.setVisibility(visibility);
                // Elevation is added, not set. Two calls with elevation 4 on a view at
                // translationZ 0 leave it at 8. A helper with zero elevation leaves translationZ
                // as it is.
                if (elevation > 0.0f) {
                    view.setTranslationZ(view.getTranslationZ() + elevation);
                }
            }
        }
    }

    /** Applies the layout features through the parent, when it is a ConstraintLayout. */
    public void refreshReferencedViews() {
        ViewParent parent = getParent();
        // When the parent is not a ConstraintLayout, nothing is applied.
        if (parent instanceof ConstraintLayout) {
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }
}
