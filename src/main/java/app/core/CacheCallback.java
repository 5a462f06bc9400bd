/*
 * Stores the consent sheet's answer in the preferences and then completes at once with Unit.
 */
package app.core;

/** Answer of the app categorization consent sheet: kind 0 (continue) allows it, 1 (cancel) does not. */
public final class CacheCallback implements SuspendFunction {
    public final Cache cache;
    public final int kind;

    public CacheCallback(Cache cache, kotlin.coroutines.Continuation completion, int kind) {
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        // Only kind 0 writes true; every other kind writes false. apply saves the change
        // asynchronously.
        cache.preferences.edit().putBoolean(ToggleAction.KEY_CATEGORIZATION, kind == 0).apply();
        return UnitResult.INSTANCE;
    }
}
