/*
 * Pairs an untyped store object with a FilePath root inside it, both fixed at construction.
 */
package app.core;

/** A root inside a file store (directory or archive). */
public final class KeyWrapper {
    public final Object store;
    public final FilePath root;

    public KeyWrapper(Object store, FilePath root) {
        this.store = store;
        this.root = root;
    }
}
