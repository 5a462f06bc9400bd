/*
 * Lazily resolves one dependency from a KoinRegistry, picked by an integer kind fixed at
 * construction. Each getValue2 call looks the type up again through the registry's get, with a
 * type key built from the class and null for the other two arguments; kind 8 instead closes the
 * registry's scope and returns the unit value.
 */
package app.core;

public final class ComponentProvider implements Provider {
    /**
     * Chooses the branch in getValue2: 0 to 10 have their own cases, and any other value, negative
     * ones included, falls to the default StackNavigator lookup.
     */
    public final int kind;
    public final KoinRegistry component;

    public ComponentProvider(KoinRegistry koinRegistry, int i) {
        this.kind = i;
        this.component = koinRegistry;
    }

    @Override
    public final Object getValue2() {
        // Kinds 3, 4, 6, 9 and the default all resolve StackNavigator, and kinds 5 and 7 both
        // resolve ScrollbarController, so within each group the kinds behave the same here.
        switch (this.kind) {
            case 0:
                return (ModelType24) this.component.get(TypeKeys.keyOf(ModelType24.class), null, null);
            case 1:
                return (ConfigModel) this.component.get(TypeKeys.keyOf(ConfigModel.class), null, null);
            case 2:
                return (FavoritesState) this.component.get(TypeKeys.keyOf(FavoritesState.class), null, null);
            case 3:
                return (StackNavigator) this.component.get(TypeKeys.keyOf(StackNavigator.class), null, null);
            case 4:
                return (StackNavigator) this.component.get(TypeKeys.keyOf(StackNavigator.class), null, null);
            case 5:
                return (ScrollbarController) this.component.get(TypeKeys.keyOf(ScrollbarController.class), null, null);
            case 6:
                return (StackNavigator) this.component.get(TypeKeys.keyOf(StackNavigator.class), null, null);
            case 7:
                return (ScrollbarController) this.component.get(TypeKeys.keyOf(ScrollbarController.class), null, null);
            case 8:
                // Closes the root scope, which drops it from the scope registry.
                this.component.scope.close();
                // Kind 8 has only a side effect, so it hands back the unit value rather than a
                // component.
                return UnitResult.INSTANCE;
            case 9:
                return (StackNavigator) this.component.get(TypeKeys.keyOf(StackNavigator.class), null, null);
            case 10:
                return (IconSyncManager) this.component.get(TypeKeys.keyOf(IconSyncManager.class), null, null);
            default:
                return (StackNavigator) this.component.get(TypeKeys.keyOf(StackNavigator.class), null, null);
        }
    }
}
