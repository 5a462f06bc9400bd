/*
 * Adapts a TaskRunner to TaskBase: execute forwards straight to the runner's run, with no extra
 * state or error handling.
 */
package app.core;

public final class TaskAdapter extends TaskBase {
    public final TaskRunner delegate;

    public TaskAdapter(TaskRunner taskRunner) {
        this.delegate = taskRunner;
    }

    @Override // app.core.TaskBase
    public final void execute() {
        this.delegate.run();
    }
}
