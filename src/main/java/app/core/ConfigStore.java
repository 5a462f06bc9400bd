/*
 * A Function0 used as a lazy initializer. It resolves the AccessController from the owner's Koin
 * scope and caches it until invalidate is called.
 */
package app.core;

import dralalio.launcher.access.AccessController;
import kotlin.jvm.functions.Function0;

// Lazy initializer switched by kind: kind 0 resolves the access controller from the owner's scope.
public final class ConfigStore implements Function0<Object> {
    private final int kind;
    private final Object owner;

    public ConfigStore(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    private Object cached;

    // Drops the resolved value; the next invoke resolves it again.
    public void invalidate() {
        cached = null;
    }

    @Override
    public Object invoke() {
        // Only a non-null result is cached, so a null resolution is tried again on the next call.
        if (cached != null) return cached;
        // Every kind reaches the default branch, which performs the resolution.
        switch (kind) {
            default:
                return cached = ComponentScopes.scopeOf(owner).get(ClassRefs.of(AccessController.class), null, null);
        }
    }
}
