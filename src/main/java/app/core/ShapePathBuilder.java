package app.core;

import com.google.android.material.shape.CornerTreatment;

/** The plain corner of a shape: a straight join of its two edges. */
public final class ShapePathBuilder extends CornerTreatment {
}
