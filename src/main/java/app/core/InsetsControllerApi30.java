/*
 * Keeps a window, its platform insets controller and a decor view wrapper together. The controller
 * is fetched once in the constructor, and Window.getInsetsController exists only from API 30, so
 * this class can only be constructed on API 30 or later.
 */
package app.core;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * Insets control from API 30 on: works through the platform insets controller of a window.
 */
public class InsetsControllerApi30 {
    public final Window window;
    public final WindowInsetsController insetsController;
    public final DecorViewWrapper decorView;

    public InsetsControllerApi30(Window window, DecorViewWrapper decorView) {
        this.window = window;
        this.insetsController = window.getInsetsController();
        this.decorView = decorView;
    }
}
