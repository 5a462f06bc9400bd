/*
 * Bundles a gate, a coroutine scope, the time formatter and a feature store as final fields set
 * once. Nothing here launches work on the scope, so the code that reads these fields decides when
 * it runs.
 */
package app.core;

/** Controls shortcut entries, formatting their times with the time formatter. */
public final class ShortcutController2 {
    public final Marker7 gate;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final TimeFormatter timeFormatter;
    public final FeatureN featureStore;

    public ShortcutController2(Marker7 gate, kotlinx.coroutines.CoroutineScope scope, TimeFormatter timeFormatter, FeatureN featureStore) {
        this.gate = gate;
        this.scope = scope;
        this.timeFormatter = timeFormatter;
        this.featureStore = featureStore;
    }
}
