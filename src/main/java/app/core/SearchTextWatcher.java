/*
 * Text watcher that ignores the before and during callbacks and acts only after each edit.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

/** Restarts the search bar's keyboard-hiding scroll count whenever the search text changes. */
public final class SearchTextWatcher implements TextWatcher {
    public final SearchBarScrollController controller;

    public SearchTextWatcher(SearchBarScrollController controller) {
        this.controller = controller;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Zeroing the distance makes the keyboard-hiding count start over on every edit, deletions
        // included.
        controller.scrollDistance = 0;
    }
}
