/*
 * Immutable pair of a file's length and a time in milliseconds, both stored as given.
 */
package app.core;

/**
 * Size and last modification (or last use) time of a stored file.
 */
public final class FileMetadata {
    public final long length;
    public final long lastModifiedAtMillis;

    public FileMetadata(long length, long lastModifiedAtMillis) {
        this.length = length;
        this.lastModifiedAtMillis = lastModifiedAtMillis;
    }
}
