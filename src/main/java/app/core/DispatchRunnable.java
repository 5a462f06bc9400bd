package app.core;

/**
 * A deferred step posted for a panel's touch listener; kind numbers the step (17: the panel
 * has finished hiding).
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final BaseTouchListener listener;

    public DispatchRunnable(int kind, BaseTouchListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onHidden();
    }
}
