/*
 * Adds nothing beyond passing the window and decor wrapper to InsetsControllerApi30.
 */
package app.core;

import android.view.Window;

public final class InsetsControllerApi30Impl extends InsetsControllerApi30 {
    public InsetsControllerApi30Impl(Window window, DecorViewWrapper decorView) {
        super(window, decorView);
    }
}
