/*
 * Makes the layout manager's padding and children reachable through public methods. It also
 * measures a child's outer edges including its item decoration insets, read through
 * RecyclerViewAccess.
 */
package app.core;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccess;

// A list layout manager with its padding and children's decorated edges.
public abstract class ItemLayoutManager extends RecyclerView.LayoutManager {
    public int leftPadding() {
        return getPaddingLeft();
    }

    public int rightPadding() {
        return getPaddingRight();
    }

    public View childAt(int index) {
        return getChildAt(index);
    }

    public static int decoratedLeft(View child) {
        // Subtracting the inset moves the edge outward: a child at left 40 with an 8-pixel inset
        // gives 32.
        return child.getLeft() - RecyclerViewAccess.decorInsets(child).left;
    }

    public static int decoratedRight(View child) {
        return child.getRight() + RecyclerViewAccess.decorInsets(child).right;
    }
}
