/*
 * Keeps a field and a callback together. notifyChanged only runs the callback, so whoever toggles
 * the field's visibility calls it afterwards for the listener to hear it.
 */
package app.core;

import android.widget.EditText;

/** A password field whose visibility is toggled; the listener hears each toggle. */
public final class PasswordFieldHolder {
    public final EditText passwordField;
    public final Runnable changeListener;

    public PasswordFieldHolder(EditText passwordField, Runnable changeListener) {
        this.passwordField = passwordField;
        this.changeListener = changeListener;
    }

    public void notifyChanged() {
        changeListener.run();
    }
}
