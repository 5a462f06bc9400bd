/*
 * Margin layout params extended with one untyped behavior slot that the coordinating parent reads
 * for each child.
 */
package app.core;

import android.view.ViewGroup;

// Layout params of a coordinated child, with the behavior that reacts to its siblings.
public class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    public Object behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
