/*
 * Holds the int kind and view fixed at construction, plus a hostView that stays null until
 * something assigns it.
 */
package app.core;

import android.view.View;

/**
 * Software keyboard controller for API 30 and above, which works through the window insets
 * controller of the host view.
 */
public final class ModernInsetsController {
    public final int kind;
    public final View view;
    public View hostView;

    public ModernInsetsController(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }
}
