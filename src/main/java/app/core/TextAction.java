/*
 * Dialog input callback taking three arguments. For id 5 with non-null text, it casts the third
 * argument to EditText, fills it and selects everything, so typing replaces the name.
 */
package app.core;

import android.widget.EditText;

// Text input setup: id 5 fills the field with the current name and selects it.
public final class TextAction implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int id;
    public final String text;

    public TextAction(int id, String text) {
        this.id = id;
        this.text = text;
    }

    @Override
    public Object invoke(Object dialog, Object layout, Object editText) {
        // Any other id, or a null text, leaves the field alone; the result is Unit in every case.
        if (id == 5 && text != null) {
            EditText field = (EditText) editText;
            field.setText(text);
            field.selectAll();
        }
        return kotlin.Unit.INSTANCE;
    }
}
