/*
 * Immutable value passed to ActionHandler.onAction; the clicking code builds it, and neither field
 * changes afterwards.
 */
package app.core;

import android.view.View;

/**
 * A click on a settings item that offers choices: the view that was clicked and the position of
 * the chosen entry.
 */
public final class ActionParams {
    public final View source;
    public final int position;

    public ActionParams(View source, int position) {
        this.source = source;
        this.position = position;
    }
}
