/*
 * Tracks which inset sides a bottom sheet pads or margins and the insets last applied. refresh
 * sets the sheet's peek height to the peek height captured at construction plus the larger bottom
 * inset.
 */
package app.core;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

// Which window insets a bottom sheet applies, the values last applied, and its base peek height.
public final class BottomSheetInsetsCallback {
    public final BottomSheetBehavior<?> sheet;
    public final boolean handleGestureInsets;
    public final int basePeekHeight;
    public boolean paddingBottomSystemWindowInsets;
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;
    public boolean marginLeftSystemWindowInsets;
    public boolean marginRightSystemWindowInsets;
    public boolean marginTopSystemWindowInsets;
    public int insetTop;
    public int insetBottom;
    public int gestureInsetBottom;

    public BottomSheetInsetsCallback(BottomSheetBehavior<?> sheet, boolean handleGestureInsets) {
        this.sheet = sheet;
        this.handleGestureInsets = handleGestureInsets;
        // The base is captured once, so repeated refreshes add insets to the same base instead of
        // stacking them.
        this.basePeekHeight = sheet.getPeekHeight();
    }

    // Lifts the peek height above the bottom insets last applied.
    public void refresh() {
        // With a base of 100, insetBottom 48 and gestureInsetBottom 32, the peek height becomes
        // 148.
        sheet.setPeekHeight(basePeekHeight + Math.max(insetBottom, gestureInsetBottom));
    }
}
