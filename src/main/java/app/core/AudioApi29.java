/*
 * Lets every app capture the audio built with these attributes. setAllowedCapturePolicy needs API
 * 29.
 */
package app.core;

import android.media.AudioAttributes;

// Audio attribute settings of API 29.
public final class AudioApi29 {
    private AudioApi29() {
    }

    public static void applyCapturePolicy(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }
}
