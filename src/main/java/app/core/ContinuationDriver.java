/*
 * Answers every key lookup from the ids map, keyed by package name or by a fixed marker; a key
 * that is absent gives null.
 */
package app.core;

import android.content.ComponentName;

import java.util.Map;

// Icon index of a shortcut source: drawable ids by key and ids by name.
public class ContinuationDriver implements CacheStats {
    public final String packageName;
    public final Map<String, Integer> drawables;
    public final Map<String, String> ids;

    public ContinuationDriver(String packageName, Map<String, Integer> drawables, Map<String, String> ids) {
        this.packageName = packageName;
        this.drawables = drawables;
        this.ids = ids;
    }

    public String resolveId(ProfileQuery key) {
        return ids.get(key.packageName);
    }

    public String resolveName(String name) {
        return ids.get(name);
    }

    // Resumes a suspended lookup with the value stored in its continuation.
    public static Object resume(ContinuationDriver driver, ResumableContinuation4 continuation) {
        return continuation.pendingValue;
    }

    @Override
    public String toCategoryKey(String packageName) {
        return ids.get(packageName);
    }

    @Override
    public String getFolderKey() {
        // The folder key is stored under the literal name :FOLDER rather than under a package
        // name.
        return resolveName(":FOLDER");
    }

    @Override
    public String getComponentKey(ComponentName component) {
        // Only the package is used, so all components of one package share a key; a null component
        // throws NullPointerException.
        return ids.get(component.getPackageName());
    }

    @Override
    public String getPackageName() {
        return packageName;
    }
}
