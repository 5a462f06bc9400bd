/*
 * Looks up key in the drawables map of the source's resolver and wraps a hit in a LabelEntry. The
 * body never suspends, so invoke runs a fresh copy made by create straight to its result.
 */
package app.core;

import android.content.ComponentName;

// Looks up the label entry of a key in the shortcut source's icon index.
public final class LookupCallback extends SuspendBlock {
    public final ShortcutSource source;
    public final String key;
    public final ComponentName component;

    public LookupCallback(ShortcutSource source, String key, ComponentName component, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.key = key;
        this.component = component;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object obj) {
        return new LookupCallback(source, key, component, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A resume carrying a failure is rethrown before any lookup happens.
        ResultChecker.throwIfFailure(obj);
        ContinuationDriver driver = source.resolver;
        Integer resId = driver.drawables.get(key);
        // A key that is missing from the map gives null rather than an entry.
        if (resId == null) return null;
        // The entry gets the resource id, the resolver's package name, the key, and the
        // component's package, which is null when no component was given.
        return new LabelEntry(resId, driver.packageName, key, component == null ? null : component.getPackageName());
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LookupCallback) create((kotlin.coroutines.Continuation) continuation, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
