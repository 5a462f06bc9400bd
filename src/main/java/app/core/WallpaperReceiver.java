/*
 * Receiver for broadcasts, along with their action string.
 */
package app.core;

import android.content.Intent;

/**
 * Gets the broadcasts a {@link ControllerHost} passes on, with the intent's action.
 */
public interface WallpaperReceiver extends SystemEventListener {

    void onReceive(Intent intent, String action);
}
