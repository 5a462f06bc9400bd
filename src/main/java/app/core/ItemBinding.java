/*
 * Base holder of a list item's root view, which cannot be replaced once set; subclasses can add
 * the item's other views.
 */
package app.core;

import android.view.View;

/**
 * The views of one bound list item; contentView is the item's root view.
 */
public class ItemBinding {
    public final View contentView;

    public ItemBinding(View contentView) {
        this.contentView = contentView;
    }
}
