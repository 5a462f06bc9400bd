/*
 * A static helper that picks the right Koin scope and wraps it in a KoinRegistry, so callers
 * resolve dependencies the same way whether or not the component is scoped.
 */
package app.core;

import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.GlobalContext;

/**
 * The dependency-container scope an Android component (activity, service, context) resolves
 * from: its own scope when it has one, else the root scope of the started container.
 */
public final class ComponentScopes {

    private ComponentScopes() {
    }

    /** The component's scope; fails when the container has not been started. */
    public static KoinRegistry scopeOf(Object component) {
        // A component that owns a scope uses it, so scoped definitions resolve; anything else
        // falls back to the global root scope.
        if (component instanceof KoinScopeComponent) {
            return new KoinRegistry(((KoinScopeComponent) component).getScope());
        }
        return new KoinRegistry(GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope());
    }
}
