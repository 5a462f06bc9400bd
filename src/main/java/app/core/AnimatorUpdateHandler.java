/*
 * Routes each animation frame to one target chosen by the variant code, with owner holding the
 * object that variant expects. Variants 0 and 3 apply the animated Float as an alpha, and 4 sets a
 * scrollbar handle's alpha. Variant 1 and the default case force a redraw. Variant 2 either
 * invalidates an animated drawable or pushes progress into its root layer. A variant paired with
 * an owner of the wrong type fails with ClassCastException on the first frame.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.scrollbar.ScrollbarHandle;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int variant;
    public final Object owner;

    public AnimatorUpdateHandler(int i, Object obj) {
        this.variant = i;
        this.owner = obj;
    }

    /**
     * Always stores variant 5, which falls through to the default branch; the view argument is not
     * kept.
     */
    public AnimatorUpdateHandler(HolderAnimation store, View view) {
        this.variant = 5;
        this.owner = store;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object obj = this.owner;
        switch (this.variant) {
            case 0: {
                OverlayFader fader = (OverlayFader) obj;
                float floatValue = (Float) valueAnimator.getAnimatedValue();
                fader.fadeView.setAlpha(floatValue);
                return;
            }
            case 1:
                ((ImageView) obj).invalidateOutline();
                return;
            case 2: {
                AnimDrawable drawable = (AnimDrawable) obj;
                UpdateMode mode = drawable.updateMode;
                // A null update mode counts as AUTOMATIC, so only an explicit ENABLED invalidates
                // the whole drawable; otherwise the root layer, once built, takes the current
                // progress.
                if ((mode == null ? UpdateMode.AUTOMATIC : mode) == UpdateMode.ENABLED) {
                    drawable.invalidateSelf();
                } else {
                    LayerGroup rootLayer = drawable.rootLayer;
                    if (rootLayer != null) {
                        rootLayer.setProgress(drawable.progressAnimator.currentProgress());
                    }
                }
                return;
            }
            case 3: {
                FadingOverlay overlay = (FadingOverlay) obj;
                float floatValue = (Float) valueAnimator.getAnimatedValue();
                // Maps the 0..1 value to an 8-bit alpha, e.g. 0.5 gives (int) 127.5 = 127, and
                // keeps the raw fraction for later reads.
                overlay.overlay.setAlpha((int) (255.0F * floatValue));
                overlay.fadeFraction = floatValue;
                return;
            }
            case 4: {
                // Alpha follows the animated fraction, not the animated value.
                float animatedFraction = valueAnimator.getAnimatedFraction();
                ((ScrollbarHandle) obj).setAlpha(animatedFraction);
                return;
            }
            default:
                ((View) ((ItemBinding) ((HolderAnimation) obj).holder).contentView.getParent()).invalidate();
                return;
        }
    }
}
