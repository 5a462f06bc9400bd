/*
 * Equality and hash follow File, which compares path names, so two keys for the same path match,
 * but differently written paths to one file do not.
 */
package app.core;

import java.io.File;

/** Key of a font-file row in the font chooser; rows of the same file are equal. */
public final class FileFontKey {
    public final File file;

    public FileFontKey(File file) {
        this.file = file;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FileFontKey && ((FileFontKey) o).file.equals(this.file);
    }

    @Override
    public int hashCode() {
        return this.file.hashCode();
    }
}
