/*
 * Static pass-throughs to android.system.Os for seeking, duplicating and closing file descriptors;
 * any ErrnoException from the system call goes to the caller.
 */
package app.core;

import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;

public abstract class PosixFileDescriptors {
    public static long seek(FileDescriptor fd, long offset, int whence) throws ErrnoException {
        return Os.lseek(fd, offset, whence);
    }

    public static FileDescriptor duplicate(FileDescriptor fd) throws ErrnoException {
        return Os.dup(fd);
    }

    public static void close(FileDescriptor fd) throws ErrnoException {
        Os.close(fd);
    }
}
