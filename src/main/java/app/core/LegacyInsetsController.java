/*
 * Only stores a view and an int kind, both fixed at construction, and has no behavior of its own.
 */
package app.core;

import android.view.View;

/**
 * Software keyboard controller below API 30, which works through the input method manager for
 * the view.
 */
public final class LegacyInsetsController {
    public final int kind;
    public final View view;

    public LegacyInsetsController(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }
}
