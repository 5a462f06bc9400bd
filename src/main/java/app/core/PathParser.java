/*
 * Turns the buffer's UTF-8 text into a FilePath, normalizing it on request.
 */
package app.core;

import java.io.File;

/** Builds paths from text. */
public abstract class PathParser {
    /** Reads the buffer as a path; normalize resolves "." and ".." segments. */
    public static FilePath toPath(TextBuffer buffer, boolean normalize) {
        String path = buffer.readUtf8();
        // Normalizing is purely textual through java.nio: a/./b/../c becomes a/c whether or not
        // the file exists.
        if (normalize) path = new File(path).toPath().normalize().toString();
        return new FilePath(path);
    }
}
