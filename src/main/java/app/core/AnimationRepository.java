/*
 * Caches the system animator duration scale in a field that starts at 1 and is refreshed by
 * update. The other constructor arguments are only stored.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

/** The system animation scale the launcher's animations follow, re-read on update. */
public final class AnimationRepository {
    public final Context context;
    public final AppStore appStore;
    public final SharedPreferences preferences;
    public final Receiver receiver;
    public final Ticker ticker;
    public final InsetsMarker marker;
    /**
     * Volatile, so a value that update writes on one thread is seen by readers on any other.
     */
    public volatile float durationScale = 1f;

    public AnimationRepository(Context context, AppStore appStore, SharedPreferences preferences, Receiver receiver, Ticker ticker, InsetsMarker marker) {
        this.context = context;
        this.appStore = appStore;
        this.preferences = preferences;
        this.receiver = receiver;
        this.ticker = ticker;
        this.marker = marker;
    }

    /** Suspend function: re-reads the animator duration scale (always when force is set). */
    public final Object update(boolean force, kotlin.coroutines.Continuation completion) {
        // Read from Settings.Global on every call, with 1 used when the setting is absent. For
        // example, a setting of 0.5 stores 0.5.
        float scale = Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
        if (force || scale != durationScale) {
            durationScale = scale;
        }
        // Returns Unit directly, so the call finishes without ever suspending.
        return kotlin.Unit.INSTANCE;
    }
}
