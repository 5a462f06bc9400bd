/*
 * Holds the class loader that resources are read from and the system file store; ROOT is the path
 * "/" at the top of that tree.
 */
package app.core;

/** Files on the class path of a class loader, from directories and jars. */
public final class ResourceFileStore {
    public static final FilePath ROOT = new FilePath("/");
    public final ClassLoader classLoader;
    public final FileStore systemStore;

    public ResourceFileStore(ClassLoader classLoader, FileStore systemStore) {
        this.classLoader = classLoader;
        this.systemStore = systemStore;
    }
}
