/*
 * Pairs the search field with its clear callback.
 */
package app.core;

import android.widget.EditText;

/** A search field with a clear button; the listener hears when the text was cleared. */
public final class SearchBar {
    public final EditText searchField;
    public final Runnable clearListener;

    public SearchBar(EditText searchField, Runnable clearListener) {
        this.searchField = searchField;
        this.clearListener = clearListener;
    }

    public void onCleared() {
        // Focus returns to the field before the listener runs, so the listener sees the field
        // focused.
        searchField.requestFocus();
        clearListener.run();
    }
}
