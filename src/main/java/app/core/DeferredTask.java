/*
 * Wraps a Runnable so that repeated run() calls execute it only once.
 */
package app.core;

/** Work put off until first asked for; runs at most once. */
public final class DeferredTask implements Runnable {
    public final Runnable action;
    public boolean done;

    public DeferredTask(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        if (done) {
            return;
        }
        // Set before the action runs, so a call made from inside the action, or one made after the
        // action threw, returns at once instead of running the action again.
        done = true;
        action.run();
    }
}
