/*
 * Shares one RandomAccessFile among FileSlice views opened at given positions. The lock guards the
 * closed flag and the slice count, while file calls run under this object's monitor. openAt counts
 * each slice it creates. close marks the file closed and closes it at once only when that count is
 * zero; once closed, length and openAt throw IllegalStateException.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class SharedRandomAccessFile implements Closeable {

    public final RandomAccessFile file;
    public final ReentrantLock lock = new ReentrantLock();

    public int refCount = 0;

    public boolean closed = false;

    public SharedRandomAccessFile(RandomAccessFile file) {
        this.file = file;
    }

    public final long length() throws IOException {
        lock.lock();
        try {
            if (closed)
                throw new IllegalStateException("closed");
        } finally {
            lock.unlock();
        }

        synchronized (this) {
            return file.length();
        }
    }

    public final FileSlice openAt(long pos) {
        lock.lock();
        try {
            if (closed)
                throw new IllegalStateException("closed");

            // The count is raised under the lock before the slice exists, so a concurrent close
            // already sees it and leaves the file open.
            refCount++;
        } finally {
            lock.unlock();
        }
        return new FileSlice(this, pos);
    }

    @Override
    public final void close() {
        int localRefCount;
        lock.lock();
        try {
            // A repeated close returns here, so this method closes the file at most once.
            if (closed)
                return;

            closed = true;
            localRefCount = refCount;
        } finally {
            lock.unlock();
        }

        // The count is copied inside the lock so the decision uses the value from the moment
        // closed was set; with any slice counted, the file is not closed here.
        if (localRefCount == 0) {
            synchronized (this) {
                try {
                    file.close();
                } catch (IOException e) {
                    // close() declares no checked exceptions, so the failure is rethrown unchecked
                    throw sneakyThrow(e);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
