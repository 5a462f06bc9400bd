/*
 * Holds the single ViewClickListener set at construction.
 */
package app.core;

/** Holds the click listener of a hosted view. */
public class ViewHostHolder {
    public final ViewClickListener clickListener;

    public ViewHostHolder(ViewClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
