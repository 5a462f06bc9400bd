/*
 * Immutable holder that ties an archive's path to the file store it lives in and the entry names
 * listed for it.
 */
package app.core;

import java.util.List;

/** Read-only view of a zip archive's entries. */
public final class ZipFileStore {
    public final FilePath zipPath;
    public final FileStore fileStore;
    public final List<String> entries;

    public ZipFileStore(FilePath zipPath, FileStore fileStore, List<String> entries) {
        this.zipPath = zipPath;
        this.fileStore = fileStore;
        this.entries = entries;
    }
}
