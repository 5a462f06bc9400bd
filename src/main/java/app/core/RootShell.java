package app.core;

import java.io.IOException;

/** Runs a shell command as root through {@code su}. */
public final class RootShell {
    private RootShell() {
    }

    /** Runs the command and returns its exit code; -1 when no root shell could be started. */
    public static int exec(String command) {
        try {
            return new ProcessBuilder("su", "-c", command).redirectErrorStream(true).start().waitFor();
        } catch (IOException e) {
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }
}
