package app.core;

import android.content.BroadcastReceiver;

/**
 * Base of the broadcast receivers registered through SystemHelpers.registerBroadcastReceiver.
 */
public abstract class StateReceiver extends BroadcastReceiver {
}
