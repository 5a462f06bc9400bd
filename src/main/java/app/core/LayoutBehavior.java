/*
 * Default hooks for a CoordinatorLayout child behavior that subclasses override selectively. Every
 * hook is a no-op or returns false, with two exceptions: preScrollConsume, and saveState, which
 * returns the empty base state.
 */
package app.core;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class LayoutBehavior {
    /**
     * Returning false by default opts out of nested scrolling unless a subclass accepts it.
     */
    public boolean allowNestedScroll(View childView, int axes, int type) {
        return false;
    }

    public boolean hasInsetsChanged(Rect childInsets, View view) {
        return false;
    }

    public void attachTo(CoordinatorLayout.LayoutParams detector) {
    }

    /**
     * Adds the whole dx and dy to the consumed pair, so by default the nested scroll target is
     * left nothing to scroll. consumed needs at least two elements.
     */
    public void preScrollConsume(CoordinatorLayout parent, View view, int axes, int dx, int dy, int[] consumed) {
        consumed[0] = consumed[0] + dx;
        consumed[1] = consumed[1] + dy;
    }

    public void restoreState(View view, Parcelable parcelable) {
    }

    public void resetState(CoordinatorLayout parent, View view) {
    }

    public boolean dependsOn(View parent, View dependency) {
        return false;
    }

    public void acceptNestedScroll(View parent, View child, int axes) {
    }

    public void detach() {
    }

    public boolean updateDependent(CoordinatorLayout parent, View child, View dependency) {
        return false;
    }

    public void consumeNestedScroll(CoordinatorLayout parent, View view, View target, int axes, int dx, int[] consumed, int clamped) {
    }

    /**
     * Returns the shared empty state rather than null, so callers always receive a usable
     * Parcelable.
     */
    public Parcelable saveState(View view) {
        return View.BaseSavedState.EMPTY_STATE;
    }

    public boolean layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }

    public boolean handleTouch(CoordinatorLayout parent, View child, MotionEvent ev) {
        return false;
    }

    public boolean interceptTouch(View child, MotionEvent ev) {
        return false;
    }

    public boolean measureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        return false;
    }

    public boolean isFloating(View view) {
        return false;
    }

}
