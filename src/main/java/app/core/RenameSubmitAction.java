/*
 * Reads the rename field, trims it and applies it through the controller, returning whether the
 * dialog input is accepted.
 */
package app.core;

import android.widget.EditText;

// Submits the rename dialog's text to the controller; accepted when it is not blank.
public final class RenameSubmitAction implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final RenameController controller;
    public final int id;
    public final String currentName;

    public RenameSubmitAction(RenameController controller, int id, String currentName) {
        this.controller = controller;
        this.id = id;
        this.currentName = currentName;
    }

    @Override
    public Object invoke(Object dialog, Object layout, Object editText) {
        String name = ((EditText) editText).getText().toString().trim();
        // Whitespace-only input trims to empty and is rejected; for example "  " gives FALSE and
        // no rename.
        if (name.isEmpty()) return Boolean.FALSE;
        // An unchanged name is still accepted, just without calling rename.
        if (!name.equals(currentName)) controller.rename(name);
        return Boolean.TRUE;
    }
}
