/*
 * Collects the four corner treatments and four corner sizes in public fields and turns them into a
 * Material ShapeAppearanceModel when build is called. Callers fill in the fields first, because
 * build reads them only at that moment.
 */
package app.core;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

/** The four corners (treatment and size) and four edges of a shape, turned into the drawable's appearance model. */
public final class ShapeAppearanceSpec {
    public CornerTreatment topLeftCorner, topRightCorner, bottomRightCorner, bottomLeftCorner;
    public CornerSize topLeftCornerSize, topRightCornerSize, bottomRightCornerSize, bottomLeftCornerSize;
    /** Edge treatments; every edge is drawn straight. */
    public Object topEdge, rightEdge, bottomEdge, leftEdge;

    public ShapeAppearanceSpec(int flags) {
    }

    /**
     * Each call makes a new model from the fields' current values. Changing a field afterwards
     * does not alter a model that was already built, so the drawable must be given a newly built
     * one.
     */
    public ShapeAppearanceModel build() {
        return ShapeAppearanceModel.builder()
                .setTopLeftCorner(topLeftCorner).setTopRightCorner(topRightCorner)
                .setBottomRightCorner(bottomRightCorner).setBottomLeftCorner(bottomLeftCorner)
                .setTopLeftCornerSize(topLeftCornerSize).setTopRightCornerSize(topRightCornerSize)
                .setBottomRightCornerSize(bottomRightCornerSize).setBottomLeftCornerSize(bottomLeftCornerSize)
                .build();
    }
}
