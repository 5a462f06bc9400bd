/*
 * Value wrapper for path text. Equality, hash and toString all use the string, so "a/b" and
 * "a/./b" differ; DIRECTORY_SEPARATOR is the platform separator.
 */
package app.core;

import java.io.File;

/** A file-system path. */
public final class FilePath {
    public static final String DIRECTORY_SEPARATOR = File.separator;
    public final String path;

    public FilePath(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FilePath && path.equals(((FilePath) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
