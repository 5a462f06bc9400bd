package app.core;

import android.telephony.TelephonyCallback;

/**
 * Base of the app's telephony callbacks (API 31+); subclasses add the listener interfaces for the
 * changes they follow.
 */
public abstract class AppTelephonyCallback extends TelephonyCallback {
}
