/*
 * Resolves shortcut cache keys through two maps and a continuation driver: labels and component
 * names come from the maps, asynchronous lookups run on the default coroutine dispatcher, and item
 * descriptions go through the driver's id and name resolvers. The driver also serves as the stats
 * object, and the action binder serves as the policy.
 */
package app.core;

import android.content.ComponentName;

import java.util.Map;

public final class ShortcutSource implements CacheKeyResolver {
    public final ContinuationDriver resolver;
    public final ActionBinder iconCache;
    public final Map labelMap;
    public final Map componentMap;

    public ShortcutSource(ContinuationDriver contentDriver, ActionBinder iconCache, Map map, Map map2) {
        this.resolver = contentDriver;
        this.iconCache = iconCache;
        this.labelMap = map;
        this.componentMap = map2;
    }

    @Override
    public String normalizeKey(String str) {
        // Returns null for any key absent from the label map.
        return (String) this.labelMap.get(str);
    }

    @Override
    public Object lookupEntry(String str, Continuation continuation) {
        ComponentName componentName = (ComponentName) this.componentMap.get(str);
        kotlinx.coroutines.Dispatchers dispatcher = kotlinx.coroutines.Dispatchers.INSTANCE;
        // The component is null when the key is absent from the component map; LookupCallback
        // receives it as is and runs on Dispatchers.Default, suspending on the given continuation.
        return CoroutineLauncher.launch(kotlinx.coroutines.Dispatchers.getDefault(), new LookupCallback(this, str, componentName, null), continuation);
    }

    @Override
    public CacheStats getStats() {
        return this.resolver;
    }

    @Override
    public CharSequence formatLabel(String str) {
        // Delegates to DigestHelper.format with its flag fixed to false.
        return DigestHelper.format(str, false);
    }

    @Override
    public String describe(AbstractIconItem abstractIconItem) {
        // A ShortcutItem resolves by its info key. A custom DatabaseShortcutItem resolves the
        // ":FOLDER" name. Every other item yields null.
        if (abstractIconItem instanceof ShortcutItem) {
            return this.resolver.resolveId(((ShortcutItem) abstractIconItem).key);
        }
        if (abstractIconItem instanceof DatabaseShortcutItem) {
            DatabaseShortcutItem intentShortcutAction = (DatabaseShortcutItem) abstractIconItem;
            if (intentShortcutAction.isCustomAction()) {
                return this.resolver.resolveName(":FOLDER");
            }
        }
        return null;
    }

    @Override
    public ActionBinder createPolicy() {
        return this.iconCache;
    }
}
