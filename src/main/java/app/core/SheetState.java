/*
 * Records one side sheet's requested settle target and a pending flag. Calling settle again before
 * the request is acted on overwrites the target.
 */
package app.core;

/** A pending settle of a side sheet to a target state. */
public final class SheetState {
    public final SideSheetBehavior sheet;
    public int target;
    public boolean pending;

    public SheetState(SideSheetBehavior sheet) {
        this.sheet = sheet;
    }

    /** Asks to settle the sheet to target on the next run. */
    public void settle(int target) {
        this.target = target;
        this.pending = true;
    }
}
