/*
 * Abstract source that subclasses implement to return their extension registry.
 */
package app.core;

// A generated loader that supplies an extension registry.
public abstract class RegistryLoader {
    public abstract RegistryLite getExtensionRegistry();
}
