package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolves one dependency from the registry, picked by kind. Kind 8 resolves nothing and instead
 * closes the root scope.
 */
public final class ComponentProvider implements Provider {
    public final int kind;
    public final KoinRegistry component;

    public ComponentProvider(KoinRegistry koinRegistry, int i) {
        this.kind = i;
        this.component = koinRegistry;
    }

    @Override
    public final Object getValue() {
        // Kinds 3, 4, 6, 9 and any unknown kind all resolve StackNavigator; 5 and 7 both resolve
        // ScrollbarController.
        switch (this.kind) {
            case 0:
                return (ModelType24) this.component.resolve(TypeKeys.handleOf(ModelType24.class), null, null);
            case 1:
                return (ConfigModel) this.component.resolve(TypeKeys.handleOf(ConfigModel.class), null, null);
            case 2:
                return (FavoritesState) this.component.resolve(TypeKeys.handleOf(FavoritesState.class), null, null);
            case 3:
                return (StackNavigator) this.component.resolve(TypeKeys.handleOf(StackNavigator.class), null, null);
            case 4:
                return (StackNavigator) this.component.resolve(TypeKeys.handleOf(StackNavigator.class), null, null);
            case 5:
                return (ScrollbarController) this.component.resolve(TypeKeys.handleOf(ScrollbarController.class), null, null);
            case 6:
                return (StackNavigator) this.component.resolve(TypeKeys.handleOf(StackNavigator.class), null, null);
            case 7:
                return (ScrollbarController) this.component.resolve(TypeKeys.handleOf(ScrollbarController.class), null, null);
            case 8:
                // Closes the root scope and drops it from the scope store.
                KoinRegistry koinRegistry = this.component;
                ScopeHolder scopeHolder = koinRegistry.holder;
                scopeHolder.logger.info("|- (-) Scope - id:'_root_'");
                koinRegistry.rootActive = true;
                LinkedHashSet linkedHashSet = koinRegistry.pendingScopes;
                Iterator it = linkedHashSet.iterator();
                // A pending scope left over aborts the close with an error before anything is
                // cleared.
                if (it.hasNext()) {
                    throw DialogMessages.leftoverError(it);
                }
                linkedHashSet.clear();
                ThreadLocal threadLocal = koinRegistry.cache;
                if (threadLocal != null) {
                    // ThreadLocal.get only reaches the calling thread's cache, so only that copy
                    // is cleared before the field is dropped.
                    ScopeCache scopeCache = (ScopeCache) threadLocal.get();
                    if (scopeCache != null) {
                        scopeCache.clear();
                    }
                }
                koinRegistry.cache = null;
                ScopeStore scopeStore = scopeHolder.store;
                ScopeInstance[] scopeInstanceArr = (ScopeInstance[]) ((ConcurrentHashMap) ((ScopeHolder) scopeStore.owner).state.instances).values().toArray(new ScopeInstance[0]);
                ArrayList arrayList = new ArrayList();
                for (ScopeInstance scopeInstance : scopeInstanceArr) {
                }
                Iterator it2 = arrayList.iterator();
                if (it2.hasNext()) {
                    throw DialogMessages.leftoverError(it2);
                }
                ((ConcurrentHashMap) scopeStore.scopes).remove("_root_");
                // The teardown case has no value to hand back, so it returns the unit result.
                return UnitResult.INSTANCE;
            case 9:
                return (StackNavigator) this.component.resolve(TypeKeys.handleOf(StackNavigator.class), null, null);
            case 10:
                return (IconSyncManager) this.component.resolve(TypeKeys.handleOf(IconSyncManager.class), null, null);
            default:
                return (StackNavigator) this.component.resolve(TypeKeys.handleOf(StackNavigator.class), null, null);
        }
    }
}
