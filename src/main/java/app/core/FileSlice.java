/*
 * Several slices read one shared RandomAccessFile, each keeping its own position. read seeks and
 * reads under the handle's monitor. close decrements the handle's reference count under its lock
 * before the file is closed.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;

/**
 * A read stream over a SharedRandomAccessFile from a position on. Closing it releases its hold on
 * the shared file; the file itself closes once it is closed and no slice is open any more.
 */
public final class FileSlice implements Closeable {
    public final SharedRandomAccessFile handle;
    public long position;
    public boolean closed;

    public FileSlice(SharedRandomAccessFile handle, long position) {
        this.handle = handle;
        this.position = position;
    }

    /**
     * Reads up to byteCount bytes at the current position into sink from offset; returns the
     * number read, or -1 at the end of the file.
     */
    public int read(byte[] sink, int offset, int byteCount) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        int read;
        // Seek and read must run as one step, or another slice could move the shared file pointer
        // in between.
        synchronized (handle) {
            handle.file.seek(position);
            read = handle.file.read(sink, offset, byteCount);
        }
        // At end of file the position stays put, so repeated reads keep returning -1.
        if (read != -1) {
            position += read;
        }
        return read;
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        handle.lock.lock();
        try {
            handle.refCount--;
            // Example: two open slices on a closed handle. The first close leaves refCount 1 and
            // returns; the second reaches 0 and closes the file.
            if (handle.refCount != 0 || !handle.closed) {
                return;
            }
        } finally {
            handle.lock.unlock();
        }
        synchronized (handle) {
            handle.file.close();
        }
    }
}
