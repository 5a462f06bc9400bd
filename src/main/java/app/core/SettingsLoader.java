/*
 * The constructor registers the observer before the first read. A change that lands during that
 * read therefore still triggers a reread. Every result reaches bridge.result through load.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// Reads settings from a provider and rereads them whenever the provider's uri changes.
public final class SettingsLoader {
    public final Context context;
    public final SettingsSpec spec;
    public final BasicSettingsViewModel bridge;
    public final SettingsObserver observer;

    public SettingsLoader(Context context, SettingsSpec spec, BasicSettingsViewModel bridge) {
        this.context = context;
        this.spec = spec;
        this.bridge = bridge;
        this.observer = new SettingsObserver(this, new Handler(Looper.getMainLooper()), context.getContentResolver(), spec.uri);
        // true makes changes to uris below spec.uri notify the observer as well.
        context.getContentResolver().registerContentObserver(spec.uri, true, observer);
        load(SettingsReader.read(context, spec, bridge));
    }

    public void load(SettingsResult result) {
        // postValue may be called from any thread. LiveData delivers on the main thread, and if
        // several posts arrive before delivery, only the last is seen.
        bridge.result.postValue(result);
    }
}
