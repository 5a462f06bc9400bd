package app.core;

import com.google.android.material.shape.RoundedCornerTreatment;

/** A rounded corner of a shape; its radius comes from the corner size it is paired with. */
public class CornerShape extends RoundedCornerTreatment {
}
