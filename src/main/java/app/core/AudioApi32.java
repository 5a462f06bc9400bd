/*
 * Lets the platform decide automatically whether to spatialize the audio.
 * setSpatializationBehavior needs API 32.
 */
package app.core;

import android.media.AudioAttributes;

// Audio attribute settings of API 32.
public final class AudioApi32 {
    private AudioApi32() {
    }

    public static void applySpatialization(AudioAttributes.Builder builder) {
        builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
    }
}
