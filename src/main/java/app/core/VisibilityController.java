/*
 * Plays haptic feedback for views, honouring the device's vibrator, the view's own haptic flag and
 * the system touch feedback setting. createEffect builds a HapticEffect from a composition plus a
 * fallback id, and play picks the richest form the device supports.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.HapticFeedbackConstants;
import android.view.View;

/**
 * The haptic feedback service screens get as AccessibilityDelegate2: click feedback on views and
 * composed effects, following the system's touch feedback setting.
 */
public final class VisibilityController implements VisibilityHost {
    public final Context context;
    /** The device vibrator; null when there is none. */
    public final Vibrator vibrator;

    public VisibilityController(Context context) {
        this.context = context;
        Vibrator device = context.getSystemService(Vibrator.class);
        // The vibrator is kept only when it has hardware, so the single null check in play covers
        // both a missing service and a device without a motor.
        this.vibrator = device != null && device.hasVibrator() ? device : null;
    }

    /**
     * Builds an effect from the primitives block adds to a ShapeBuilder. fallbackEffect is the
     * VibrationEffect predefined effect id used where the primitives cannot be played.
     */
    public final HapticEffect createEffect(int fallbackEffect, ObjectFunction block) {
        ShapeBuilder composition = new ShapeBuilder();
        // The block runs at once on a fresh builder, before the effect is wrapped.
        block.apply(composition);
        return new HapticEffect(this, fallbackEffect, composition);
    }

    /** The light feedback of a key press on the given view. */
    public final void performClickFeedback(View view) {
        // The platform call itself applies the view's and the system's feedback settings.
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    public final void play(HapticEffect effect, View view) {
        // A missing setting reads as 1, so feedback stays on unless the user turned it off.
        if (vibrator == null || !view.isHapticFeedbackEnabled()
                || Settings.System.getInt(context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 1) == 0) {
            return;
        }
        // The SDK check comes first because areAllPrimitivesSupported exists only from API 30. For
        // example, API 31 with one unsupported primitive falls to the predefined fallback, and API
        // 28 falls to the view's key feedback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && vibrator.areAllPrimitivesSupported(effect.composition.primitiveIds())) {
            vibrator.vibrate(effect.composition.compose());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vibrator.vibrate(VibrationEffect.createPredefined(effect.fallbackEffect));
        } else {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
    }
}
