package app.core;

import android.media.AudioDeviceCallback;

/**
 * Callback for audio devices being added or removed; registered with the AudioManager and later
 * unregistered with the same instance.
 */
public abstract class DeviceCallbackHolder extends AudioDeviceCallback {
}
