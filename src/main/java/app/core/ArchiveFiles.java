/*
 * Builds a ZipFileStore from the names of the archive entries that the filter accepts, kept in the
 * order the archive lists them.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Opens archives as file stores. */
public abstract class ArchiveFiles {
    public static ZipFileStore openZip(FilePath zipPath, FileStore fileStore, EntryFilter filter) throws IOException {
        List<String> names = new ArrayList<>();
        // The zip is opened only to list its entries and is closed by try-with-resources before
        // the store is built, so the store receives names, not an open ZipFile. An IOException
        // from opening propagates to the caller.
        try (ZipFile zip = new ZipFile(zipPath.path)) {
            Enumeration<? extends ZipEntry> e = zip.entries();
            while (e.hasMoreElements()) {
                ZipEntry entry = e.nextElement();
                if (filter.invoke(entry)) names.add(entry.getName());
            }
        }
        return new ZipFileStore(zipPath, fileStore, names);
    }
}
