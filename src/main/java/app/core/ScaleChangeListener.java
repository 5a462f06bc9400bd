/*
 * Callback that tracks whether the scale source reports exactly 1.0 and invalidates the drawable
 * only when that answer changes.
 */
package app.core;

public final class ScaleChangeListener implements UpdateCallback {
    public final ScaleState state;

    public ScaleChangeListener(ScaleState state) {

        this.state = state;
    }

    @Override
    public final void run() {
        final ScaleState state = this.state;
        boolean currentScaleOne = state.scaleSource.getScale() == 1.0f;

        // Comparing against the cached flag skips redundant invalidations; the comparison is
        // exact, so 0.9999f counts as not full scale.
        if (currentScaleOne != state.atFullScale) {
            state.atFullScale = currentScaleOne;
            state.drawable.invalidateSelf();
        }
    }
}
