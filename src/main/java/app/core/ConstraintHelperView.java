/*
 * A constraint helper that can push its own visibility and elevation onto the views it references
 * inside a ConstraintLayout. Two flags, set while init parses XML attributes, decide which of the
 * two is copied. On attach, each referenced view found by id takes the helper's visibility and has
 * the helper's elevation added to its translationZ. setVisibility and setElevation call
 * refreshReferencedViews after updating the helper. Subclasses supply measureWidget.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintHelperView extends BaseConstraintHelper {
    public boolean applyElevation;
    public boolean applyVisibility;

    public abstract void measureWidget(androidx.constraintlayout.solver.widgets.Helper widget, int i, int i2);

    public ConstraintHelperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.applyVisibility || this.applyElevation) {
            ViewParent it = getParent();
            // A parent that is not a ConstraintLayout is treated as absent, so no referenced view
            // is touched.
            if (!(it instanceof ConstraintLayout)) {
                it = null;
            }
            ConstraintLayout constraintLayout = (ConstraintLayout) it;
            if (constraintLayout != null) {
                int visibility = getVisibility();
                float elevation = getElevation();
                for (int i = 0; i < this.mCount; i++) {
                    // Ids that resolve to no view in the parent are skipped.
                    View viewById = constraintLayout.getViewById(this.mIds[i]);
                    if (viewById != null) {
                        if (this.applyVisibility) {
                            viewById.setVisibility(visibility);
                        }
                        // Elevation is added on top of the view's existing translationZ rather
                        // than replacing it; zero or negative elevation is skipped.
                        if (this.applyElevation && elevation > 0.0f) {
                            viewById.setTranslationZ(viewById.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void updateFromLayout(ConstraintLayout ConstraintLayout) {
        // Layout updates only reapply the layout features; visibility and elevation are copied on
        // attach.
        applyLayoutFeatures(ConstraintLayout);
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        refreshReferencedViews();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        refreshReferencedViews();
    }

    @Override
    public void init(AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attrs, StyleableIds.attrIdsSecondary);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int i2 = obtainStyledAttributes.getIndex(i);
                // The values 6 and 22 are positions within the attrIdsSecondary array; any other
                // attribute index leaves both flags unchanged.
                if (i2 == 6) {
                    this.applyVisibility = true;
                } else if (i2 == 22) {
                    this.applyElevation = true;
                }
            }
            // The TypedArray is recycled once all indices are read; it must not be used after
            // this.
            obtainStyledAttributes.recycle();
        }
    }
}
