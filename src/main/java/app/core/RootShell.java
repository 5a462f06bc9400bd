/*
 * Starts su -c with the command and merges error output into standard output. It drains that
 * stream to the end and only then waits for the exit status.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

/** Runs a shell command as root through {@code su}. */
public final class RootShell {
    private RootShell() {
    }

    /** Runs the command and returns its exit code; -1 when no root shell could be started. */
    public static int exec(String command) {
        try {
            Process process = new ProcessBuilder("su", "-c", command).redirectErrorStream(true).start();
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[8192];
                while (in.read(buffer) != -1) {
                    // output is not used; reading it keeps the child from blocking
                }
            }
            return process.waitFor();
        } catch (IOException e) {
            return -1;
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared, so callers still
            // see the interruption.
            Thread.currentThread().interrupt();
            return -1;
        }
    }
}
