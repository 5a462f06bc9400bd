/*
 * Two final references fixed at construction. SettingsClickAction reads launcherHost from here to
 * start the alarms intent.
 */
package app.core;

import android.content.Context;
import androidx.lifecycle.LifecycleOwner;

/**
 * The screen a settings click comes from: the context that launches settings intents and the
 * lifecycle owner whose scope runs the click's work.
 */
public class SettingsOwner {
    public final Context launcherHost;
    public final LifecycleOwner scope;

    public SettingsOwner(Context launcherHost, LifecycleOwner scope) {
        this.launcherHost = launcherHost;
        this.scope = scope;
    }
}
