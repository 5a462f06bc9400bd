/*
 * Queries the audio manager once, in the constructor, and fixes maxChannelCount at 8 when at least
 * one output device is listed. Otherwise it is 2, including when the service is missing.
 */
package app.core;

import android.content.Context;
import android.media.AudioManager;

// Audio output capabilities of the device, read when created.
public final class AudioCapabilities {
    public final int maxChannelCount;

    public AudioCapabilities(Context context) {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.maxChannelCount = manager != null && manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).length > 0 ? 8 : 2;
    }
}
