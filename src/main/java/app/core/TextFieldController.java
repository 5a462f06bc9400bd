/*
 * Moves focus onto or off a text field and asks the input method manager to show or hide the
 * keyboard for it.
 */
package app.core;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/** Focuses a text field and shows or hides the keyboard for it. */
public final class TextFieldController {
    public void setActive(TextView field, boolean active) {
        InputMethodManager imm = (InputMethodManager) field.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (active) {
            // Focus comes first because showSoftInput acts on the focused view; SHOW_IMPLICIT lets
            // the system decline the request.
            field.requestFocus();
            imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
        } else {
            field.clearFocus();
            // Hiding goes through the field's window token rather than the field itself.
            imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
        }
    }
}
