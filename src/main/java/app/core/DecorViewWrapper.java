/*
 * Holds the decor view, fixed at construction; the class adds no behavior of its own.
 */
package app.core;

import android.view.View;

/**
 * Wraps a window's decor view, the view through which the soft keyboard is shown and hidden.
 */
public class DecorViewWrapper {
    public final View view;

    public DecorViewWrapper(View view) {
        this.view = view;
    }
}
