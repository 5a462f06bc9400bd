/*
 * Keeps the root view of one inflated row.
 */
package app.core;

import android.view.View;

/** The inflated views of one list row. */
public class ViewHolderBinding {
    public final View root;

    public ViewHolderBinding(View root) {
        this.root = root;
    }
}
