package app.core;

import android.view.View;

/**
 * Listener for scroll position changes of a view, set through ApiCompat2.setScrollListener.
 */
public interface ScrollListener extends View.OnScrollChangeListener {
}
