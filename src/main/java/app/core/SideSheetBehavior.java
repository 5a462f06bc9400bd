/*
 * setStateInternal only assigns the field, with no range check or callback, so any int is
 * accepted; viewDragHelper is null until something assigns it.
 */
package app.core;

/** State of a side sheet: its drag helper while attached, its current state and the state change. */
public class SideSheetBehavior {
    public DragHelper viewDragHelper;
    /** Current state; 2 is settling. */
    public int state;

    /** Sets the sheet's state. */
    public void setStateInternal(int state) {
        this.state = state;
    }

    /** Tracks a drag of the sheet. */
    public interface DragHelper {
        boolean isDragging();
    }
}
