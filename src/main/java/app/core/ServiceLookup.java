/*
 * Lazy dependency lookup for an AddItemActivity. The index fixed at construction chooses which
 * type getValue2 resolves from the activity's component scope. The scope is looked up again on
 * every call, so nothing is cached here, and repeated calls return whatever the scope returns for
 * that type.
 */
package app.core;

import dralalio.launcher.shortcut.AddItemActivity;

public final class ServiceLookup implements ValueProvider {
    /**
     * Set once in the constructor, it picks the branch of the switch in getValue2.
     */
    public final int index;
    public final AddItemActivity activity;

    public ServiceLookup(AddItemActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // app.core.ValueProvider
    public final Object getValue2() {
        int i = this.index;
        AddItemActivity addItemActivity = this.activity;
        // Indexes 0 to 8 each map to one type, from ErrorReporter through Tagged. Any other value,
        // including negatives or 9 and up, falls to the default branch and resolves
        // ScrollbarController. For example, index 4 resolves DrawerState.
        switch (i) {
            case 0:
                return ComponentScopes.scopeOf(addItemActivity).resolve(TypeKeys.forClass(ErrorReporter.class), null, null);
            case 1:
                return ComponentScopes.scopeOf(addItemActivity).resolve(TypeKeys.forClass(SheetHolderWrapper.class), null, null);
            case 2:
                return ComponentScopes.scopeOf(addItemActivity).resolve(TypeKeys.forClass(Messenger.class), null, null);
            case 3:
                return ComponentScopes.scopeOf(addItemActivity).resolve(TypeKeys.forClass(AppsProvider.class), null, null);
            case 4:
                return ComponentScopes.scopeOf(addItemActivity).resolve(TypeKeys.forClass(DrawerState.class), null, null);
            case 5:
                return ComponentScopes.scopeOf(addItemActivity).resolve(TypeKeys.forClass(ConfigSource.class), null, null);
            case 6:
                return ComponentScopes.scopeOf(addItemActivity).resolve(TypeKeys.forClass(ModelType24.class), null, null);
            case 7:
                return ComponentScopes.scopeOf(addItemActivity).resolve(TypeKeys.forClass(SecondaryItem.class), null, null);
            case 8:
                return ComponentScopes.scopeOf(addItemActivity).resolve(TypeKeys.forClass(Tagged.class), null, null);
            default:
                return ComponentScopes.scopeOf(addItemActivity).resolve(TypeKeys.forClass(ScrollbarController.class), null, null);
        }
    }
}
