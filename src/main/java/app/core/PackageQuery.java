/*
 * Matches items against a stored name.
 */
package app.core;

// Looks up an item by component or package name.
public final class PackageQuery {
    public final String componentName;

    public PackageQuery(String componentName) {
        this.componentName = componentName;
    }

    public boolean matches(PackageItem item, boolean exact) {
        // A null package name never matches. Without exact, any non-null name matches; with exact,
        // it must equal componentName. For example, "a" matches query "a" in both modes, and "b"
        // matches query "a" only when exact is false.
        return item.packageName != null && (!exact || componentName.equals(item.packageName));
    }
}
