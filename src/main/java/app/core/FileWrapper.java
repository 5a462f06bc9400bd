/*
 * Holds one FileSource in a final field, set once at construction.
 */
package app.core;

public final class FileWrapper {
    public final FileSource file;

    public FileWrapper(FileSource file) {
        this.file = file;
    }
}
