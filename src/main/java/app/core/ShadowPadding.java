/*
 * Computes how much room a card shadow needs. Vertical room is 1.5 times the elevation and
 * horizontal room equals the elevation; when corners count, both also add (1 − cos 45°) of the
 * corner radius.
 */
package app.core;

/** Room a card shadow of a given elevation needs on each side. */
public final class ShadowPadding {
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    private ShadowPadding() {
    }

    public static float vertical(float elevation, float radius, boolean addForCorners) {
        // With corners, elevation 4 and radius 8 give 6 + 0.29 × 8 ≈ 8.34 vertically and 4 + 2.34
        // = 6.34 horizontally.
        return addForCorners ? (float) (elevation * 1.5f + (1 - COS_45) * radius) : elevation * 1.5f;
    }

    public static float horizontal(float elevation, float radius, boolean addForCorners) {
        return addForCorners ? (float) (elevation + (1 - COS_45) * radius) : elevation;
    }
}
