/*
 * Holds one EditText reference, fixed at construction.
 */
package app.core;

import android.widget.EditText;

// Helper bound to one text field.
public final class TextFieldHelper {
    public final EditText field;

    public TextFieldHelper(EditText field) {
        this.field = field;
    }
}
