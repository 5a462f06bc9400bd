/*
 * Keeps a least-recently-used index of cache entries and the journal that records changes to it.
 * Each entry is a key with one length per value file; the files are named key.0, key.1 and so on
 * in the cache directory. trim evicts entries starting from the oldest: it deletes their files,
 * lowers size and appends a REMOVE line. rebuild rewrites the journal from the index and reopens
 * it for appending. trim writes through writer, which only rebuild opens here, so rebuild must run
 * before any trim.
 */
package app.core;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;

import okio.BufferedSink;
import okio.Okio;

/**
 * The journal-backed store behind a {@link DiskCache}: its entries in least-recently-used order,
 * their total size kept under maxSize, and the journal file that records every operation.
 */
public final class DiskCacheChannel {
    public final Object lock = new Object();
    public final long maxSize;
    public final kotlin.coroutines.CoroutineContext cleanupContext;
    public final File directory;
    public final File journalFile;
    /** Entries by key; iteration starts at the least recently used one. */
    public final LinkedHashMap<String, long[]> entries = new LinkedHashMap<>(0, 0.75f, true);
    /**
     * The sum of the value lengths of all entries. trim compares it with maxSize and lowers it as
     * entries go.
     */
    public long size;
    /** Operations written to the journal since it was last rebuilt. */
    public int pendingOperations;
    public boolean initialized;
    public boolean closed;
    /**
     * Each of these flags is cleared only when its method runs to the end; an exception leaves the
     * flag as it was.
     */
    public boolean trimFailed;
    public boolean rebuildFailed;
    public BufferedSink writer;

    public DiskCacheChannel(long maxSize, kotlin.coroutines.CoroutineContext cleanupContext, DiskCacheDir dir) {
        this.maxSize = maxSize;
        this.cleanupContext = cleanupContext;
        this.directory = dir.getDirectory();
        // The journal sits in the cache directory beside the value files.
        this.journalFile = new File(this.directory, "journal");
    }

    /** Removes least recently used entries until the total size fits maxSize. */
    public void trim() throws IOException {
        // The map is in access order, so this iterator starts at the least recently used entry.
        Iterator<java.util.Map.Entry<String, long[]>> keys = entries.entrySet().iterator();
        // The loop stops as soon as the size fits or the map is empty, so when size is already at
        // most maxSize nothing is removed. Example: with maxSize 100 and size 130, an oldest entry
        // with lengths {20, 15} loses both files, size drops to 95, and the loop ends.
        while (size > maxSize && keys.hasNext()) {
            java.util.Map.Entry<String, long[]> entry = keys.next();
            String key = entry.getKey();
            long[] lengths = entry.getValue();
            for (int i = 0; i < lengths.length; i++) {
                // Value i of an entry lives in the file named key.i; for example, key abc with two
                // values uses abc.0 and abc.1.
                File file = new File(directory, key + "." + i);
                // A file that is already gone is not an error. A file that exists but cannot be
                // deleted stops the trim with the entry still in the map.
                if (file.exists() && !file.delete()) {
                    throw new IOException("failed to delete " + file);
                }
                // The length is subtracted even when the file was missing, so size follows the
                // index rather than the disk.
                size -= lengths[i];
            }
            // Each eviction counts as one journal operation and is written as a REMOVE line.
            pendingOperations++;
            writer.writeUtf8("REMOVE ").writeUtf8(key).writeByte('\n');
            // Removing through the iterator keeps the traversal valid while the map shrinks.
            keys.remove();
        }
        trimFailed = false;
    }

    /** Writes a fresh journal holding only the current entries and appends to it from then on. */
    public void rebuild() throws IOException {
        // The old writer is closed before the journal it appends to is replaced.
        if (writer != null) {
            writer.close();
        }
        // The new journal is written in full to a temporary file and only then renamed onto the
        // journal, so the journal file never holds a half-written rebuild.
        File tmp = new File(directory, "journal.tmp");
        BufferedSink sink = Okio.buffer(Okio.sink(tmp));
        try {
            sink.writeUtf8("libcore.io.DiskLruCache\n1\n3\n2\n\n");
            for (java.util.Map.Entry<String, long[]> entry : entries.entrySet()) {
                // Each line holds the key followed by its value lengths, for example "CLEAN abc
                // 120 40".
                sink.writeUtf8("CLEAN ").writeUtf8(entry.getKey());
                for (long length : entry.getValue()) {
                    sink.writeByte(' ').writeDecimalLong(length);
                }
                sink.writeByte('\n');
            }
        } finally {
            // The sink is closed in finally, so the temporary file is released even when a write
            // fails.
            sink.close();
        }
        // A failed rename throws before writer is reopened and before the counters are reset.
        if (!tmp.renameTo(journalFile)) {
            throw new IOException("failed to rename " + tmp);
        }
        writer = Okio.buffer(Okio.appendingSink(journalFile));
        // The new journal holds only the current entries, so the operation count starts again from
        // zero.
        pendingOperations = 0;
        rebuildFailed = false;
    }
}
