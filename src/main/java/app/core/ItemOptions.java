package app.core;

/**
 * Host of checkable item rows: told when the user checks or unchecks a row of a selection group.
 */
public interface ItemOptions {

    /**
     * Called with the row's item, its new checked state and its selection group; returns whether
     * the row should take the new state at once.
     */
    boolean onItemChecked(AbstractIconItem item, boolean checked, ItemCallback callback);
}
