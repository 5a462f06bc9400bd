/*
 * Runs a subclass's runSafely and hands any Exception it throws to the result holder, or drops it
 * when none was given.
 */
package app.core;

public abstract class SafeRunnable implements Runnable {
    public final ResultHolder2 resultHolder;

    public abstract void runSafely();

    public SafeRunnable() {
        this.resultHolder = null;
    }

    public SafeRunnable(final ResultHolder2 resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override
    public final void run() {
        try {
            this.runSafely();
        }
        catch (final Exception ex) {
            final ResultHolder2 resultHolder = this.resultHolder;
            if (resultHolder != null) {
                resultHolder.reportError(ex);
            }
        }
    }
}
