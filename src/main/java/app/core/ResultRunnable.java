/*
 * Runs as a chain. A runnable whose next step is another ResultRunnable only delegates to it, and
 * the last one logs the argument and fails the task source with an InstallException.
 */
package app.core;

// Update info request steps: the client step runs the request; the request step answers it.
// No store update service is bound in this build, so the request fails with "API not available" (-3).
public final class ResultRunnable implements Runnable {
    private final Object owner;
    private final UpdateTaskSource source;
    private final Object argument;
    private final Object next;

    public ResultRunnable(Object owner, UpdateTaskSource source, Object argument, Object next) {
        this.owner = owner;
        this.source = source;
        this.argument = argument;
        this.next = next;
    }

    @Override
    public void run() {
        // Delegating returns at once, so only the final runnable in the chain fails the task, and
        // it does so once.
        if (next instanceof ResultRunnable) {
            ((ResultRunnable) next).run();
            return;
        }
        InstallerHolder.logger.log("requestUpdateInfo(%s) failed: no update service", argument);
        source.trySetException(new InstallException(-3));
    }
}
