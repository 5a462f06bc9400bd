/*
 * Acts as a three-argument callback that answers whether a field holds any text other than
 * whitespace; only the third argument is read.
 */
package app.core;

import android.widget.EditText;

// Text input check: id 4 accepts a non-blank name.
public final class TextValidator implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int id;
    public final String text;

    public TextValidator(int id, String text) {
        this.id = id;
        this.text = text;
    }

    @Override
    public Object invoke(Object dialog, Object layout, Object editText) {
        // The cast fails for anything but an EditText. A value made only of spaces trims to empty
        // and gives false.
        return !((EditText) editText).getText().toString().trim().isEmpty();
    }
}
