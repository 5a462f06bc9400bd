/*
 * RecyclerView layout params built from just a width and a height.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

// Layout params of a list item.
public class ItemLayoutParams extends RecyclerView.LayoutParams {
    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
