/*
 * Static wrappers over kotlin.io file helpers, so Java callers can use them as plain static
 * methods.
 */
package app.core;

import java.io.File;
import java.io.IOException;

/**
 * File helpers on kotlin.io, declaring the IOException those can throw.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes the file or the directory with all it contains. */
    public static boolean deleteDirectory(File file) {
        // Returns false if anything could not be deleted.
        return kotlin.io.FilesKt.deleteRecursively(file);
    }

    /** Copies source to dest; an existing dest is replaced only when overwrite is set. */
    public static File copyFile(File source, File dest, boolean overwrite) throws IOException {
        // Copies with an 8192-byte buffer and returns dest.
        return kotlin.io.FilesKt.copyTo(source, dest, overwrite, 8192);
    }
}
