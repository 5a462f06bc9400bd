/*
 * Reads a stream into a string and closes resources without throwing; forResult forwards to
 * ArgChecks unchanged.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Stream helpers of the crash reporter.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Reads the whole stream as UTF-8 text; an empty stream gives "". */
    public static String streamToString(InputStream stream) {
        // The \A delimiter matches only at input start, so the single token is the whole stream.
        Scanner scanner = new Scanner(stream, "UTF-8").useDelimiter("\\A");
        // The Scanner and stream are left open; closing them is the caller's job.
        return scanner.hasNext() ? scanner.next() : "";
    }

    /** Closes the resource, ignoring null and any IOException. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static AsyncResult forResult(Object value) {
        return ArgChecks.forResult(value);
    }
}
