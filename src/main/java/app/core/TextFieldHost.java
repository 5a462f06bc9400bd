/*
 * Keeps a text field's controller and a click handler; the controller is stored as Object, so
 * callers must cast it back before using it.
 */
package app.core;

import android.view.View;

/** Holds a text field's controller and the handler of clicks on it. */
public class TextFieldHost {
    public final Object controller;
    public final Handler clickHandler;

    public TextFieldHost(TextFieldController controller, Handler clickHandler) {
        this.controller = controller;
        this.clickHandler = clickHandler;
    }

    public interface Handler {
        void handle(View view);
    }
}
