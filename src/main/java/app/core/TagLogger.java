/*
 * Base logger: subclasses supply writeLog, and the helpers here build the message text. A
 * per-thread tag is taken and cleared by each log call, so it applies to one message only. The
 * level number passed by each helper goes to writeLog unchanged.
 */
package app.core;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

public abstract class TagLogger {
    /**
     * Holds at most one pending tag per thread, and it is cleared once read.
     */
    public final ThreadLocal tag = new ThreadLocal();

    public abstract void writeLog(String str, int i, String message);

    /**
     * Returns null when no tag was set on this thread.
     */
    public String popTag() {
        ThreadLocal tl = this.tag;
        String ret = (String) tl.get();
        if (ret != null) tl.remove();
        return ret;
    }

    /**
     * If the message is null or empty and there is no exception, nothing is written. If the
     * message is empty, the stack trace alone becomes the message.
     */
    public final void log(int logType, Exception exception, String message, final Object... args) {
        String tag = popTag();
        if (message != null && message.length() != 0) {
            // With no args the message is not formatted, so a literal % in it cannot throw.
            if (args.length != 0) {
                Object[] copyOfArgs = Arrays.copyOf(args, args.length);
                message = String.format(message, Arrays.copyOf(copyOfArgs, copyOfArgs.length));
            }
            if (exception != null) {
                StringWriter stringWriter = new StringWriter(256);
                PrintWriter printWriter = new PrintWriter(stringWriter, false);
                exception.printStackTrace(printWriter);
                printWriter.flush();
                // The trace goes after a newline, for example "failed\n" followed by the trace
                // lines.
                message = message + "\n" + stringWriter.toString();
            }
        } else {
            if (exception == null) return;
            StringWriter stringWriter = new StringWriter(256);
            PrintWriter printWriter = new PrintWriter(stringWriter, false);
            exception.printStackTrace(printWriter);
            printWriter.flush();
            message = stringWriter.toString();
        }
        writeLog(tag, logType, message);
    }

    public void info(String message, Object... args) {
        log(4, null, message, Arrays.copyOf(args, args.length));
    }

    public void error(String message, Object... args) {
        log(6, null, message, Arrays.copyOf(args, args.length));
    }

    public void warn(String message, Object... args) {
        log(5, null, message, Arrays.copyOf(args, args.length));
    }

    /**
     * The fixed text has no format specifiers, so String.format ignores any args given.
     */
    public void logLoadFailure(Exception exception, Object... args) {
        log(6, exception, "Unable to load bitmap", Arrays.copyOf(args, args.length));
    }

    public void debug(String message, Object... args) {
        log(3, null, message, Arrays.copyOf(args, args.length));
    }
}
