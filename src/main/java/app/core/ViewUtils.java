/*
 * Stateless static helpers. The string joins and hash steps are plain expressions, while the view
 * helpers throw descriptive exceptions instead of returning null.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * Static helpers: view layout and child access, plus the string and hash building steps the
 * generated code uses.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Joins a prefix, a number and a suffix into one string. */
    public static String describe(String prefix, int value, String suffix) {
        // For example, describe("n=", 3, "!") gives "n=3!".
        return prefix + value + suffix;
    }

    public static String appendInt(String prefix, int value) {
        return prefix + value;
    }

    /** One step of a field-by-field hash: adds the value to the running result, then multiplies. */
    public static int combineHash(int value, int result, int multiplier) {
        // For example, value 5, result 1 and multiplier 31 give (1 + 5) * 31 = 186; int overflow
        // wraps without error.
        return (result + value) * multiplier;
    }

    /** Sets the view's layout height; the view must already have layout params. */
    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Throws NullPointerException with a Kotlin cast message when the view has no layout
        // params yet, as happens before it is added to a parent.
        if (params == null) {
            throw new NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams");
        }
        params.height = height;
        // Setting the params again after changing height makes the view request a new layout.
        view.setLayoutParams(params);
    }

    /** The child at the index; an index outside the children throws. */
    public static View childAt(ViewGroup group, int index) {
        View child = group.getChildAt(index);
        // getChildAt returns null for an index out of range, and that becomes an
        // IndexOutOfBoundsException; for example, index 3 with 2 children gives "Index: 3, Size:
        // 2".
        if (child == null) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + group.getChildCount());
        }
        return child;
    }
}
