/*
 * Stores a one-argument Kotlin function as the handler; the holder never calls it itself.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/**
 * What a button or link does when clicked: the handler is called with the clicked view.
 */
public final class ClickAction {
    public final Function1 clickHandler;

    public ClickAction(Function1 clickHandler) {
        this.clickHandler = clickHandler;
    }
}
