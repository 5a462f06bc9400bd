/*
 * Casts the argument to RegistryLoader, so any other type throws ClassCastException.
 */
package app.core;

// Takes the registry from a generated loader instance.
public final class RegistryLoaders {
    public static RegistryLite accept(Object loader) {
        return ((RegistryLoader) loader).getExtensionRegistry();
    }
}
