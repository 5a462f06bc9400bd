package app.core;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Reaches into an InputMethodManager's private state: the view it serves, the lock guarding that
 * state, and clearing the next served view (used to stop the manager leaking a destroyed
 * activity's views).
 */
public abstract class ViewLookup {

    /** Clears the view the manager will serve next; true when it was cleared. */
    public abstract boolean tryClear(InputMethodManager manager);

    /** The view the manager serves now, or null. */
    public abstract View getServedView(InputMethodManager manager);

    /** The object the manager synchronizes its served-view state on, or null. */
    public abstract Object getMonitor(InputMethodManager manager);
}
