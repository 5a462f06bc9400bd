/*
 * Plays one vibration on the given Vibrator each time it is invoked; its three arguments are not
 * read.
 */
package app.core;

import android.os.VibrationEffect;
import android.os.Vibrator;

/** Sheet click that plays a vibration: a composition primitive (kind 1) or a predefined effect (kind 0). */
public final class VibrationAction implements SuspendFunction {
    private final int id;
    private final int kind;
    private final Vibrator vibrator;

    /** Plays composition primitive id. */
    public VibrationAction(int id, Vibrator vibrator) {
        // Sets kind to 1, which selects the composition path.
        this(id, 1, vibrator);
    }

    public VibrationAction(int id, int kind, Vibrator vibrator) {
        this.id = id;
        this.kind = kind;
        this.vibrator = vibrator;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Any kind other than 0 takes the composition path, so kind 2 behaves like kind 1.
        // createPredefined needs API 29 and startComposition needs API 30.
        vibrator.vibrate(kind == 0 ? VibrationEffect.createPredefined(id)
                : VibrationEffect.startComposition().addPrimitive(id).compose());
        return UnitResult.INSTANCE;
    }
}
