/*
 * Resolves the full extension registry class once, at class load, by name. When Class.forName
 * fails, the field stays null, and callers test for null to tell the full runtime from the lite
 * one.
 */
package app.core;

/**
 * Holds the full extension registry class when it is on the classpath, else null.
 */
public final class RegistryClassHolder {
    public static final String FULL_REGISTRY_CLASS_NAME = "androidx.datastore.preferences.protobuf.ExtensionRegistry";

    public static final Class<?> registryClass = reflectRegistryClass();

    private RegistryClassHolder() {
    }

    private static Class<?> reflectRegistryClass() {
        try {
            return Class.forName(FULL_REGISTRY_CLASS_NAME);
        } catch (ClassNotFoundException e) {
            // The lite runtime has no full registry.
            return null;
        }
    }
}
