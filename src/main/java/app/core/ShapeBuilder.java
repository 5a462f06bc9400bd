/*
 * Records haptic primitives in three parallel lists that always grow together, so index i of each
 * list describes the same step. compose replays the steps in insertion order into a platform
 * composition; primitiveIds returns a copy of the ids.
 */
package app.core;

import android.os.Build;
import android.os.VibrationEffect;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;

/**
 * Builds a haptic composition: primitives played one after another, each with an intensity from 0
 * to 1 and a pause in milliseconds before it. Primitive ids are those of
 * VibrationEffect.Composition (1 click, 2 thud, 3 spin, 4 quick rise, 5 slow rise, 6 quick fall,
 * 7 tick, 8 low tick).
 */
public final class ShapeBuilder {
    private final ArrayList<Integer> ids = new ArrayList<>();
    private final ArrayList<Float> scales = new ArrayList<>();
    private final ArrayList<Integer> delays = new ArrayList<>();

    /**
     * Example: addPrimitive(0.5f, 7, 0) followed by addPrimitive(1f, 1, 50) gives ids [7, 1]. The
     * 7 plays at half intensity, then the 1 plays at full intensity 50 ms later. Values are not
     * checked here; they are passed to the platform unchanged.
     */
    public final void addPrimitive(float scale, int primitiveId, int delayMs) {
        ids.add(primitiveId);
        scales.add(scale);
        delays.add(delayMs);
    }

    public final int[] primitiveIds() {
        int[] result = new int[ids.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ids.get(i);
        }
        return result;
    }

    /**
     * VibrationEffect.Composition exists only from API 30, so callers must check the version
     * before calling compose.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    public final VibrationEffect compose() {
        VibrationEffect.Composition composition = VibrationEffect.startComposition();
        for (int i = 0; i < ids.size(); i++) {
            composition.addPrimitive(ids.get(i), scales.get(i), delays.get(i));
        }
        return composition.compose();
    }
}
