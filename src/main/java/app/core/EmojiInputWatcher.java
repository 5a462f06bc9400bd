/*
 * Registered as a TextWatcher, it reacts only in onTextChanged. There it bumps a public counter
 * that other code can poll to see whether text was inserted since it last looked.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

// Watches an edit field and counts text changes, so emoji spans can be refreshed.
public final class EmojiInputWatcher implements TextWatcher {
    public final EditText editText;
    public int changeCount;

    public EmojiInputWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing is counted in the layout editor preview. count is the number of inserted
        // characters, so a pure deletion (count 0) is skipped, and one paste of five characters
        // adds 1, not 5.
        if (!editText.isInEditMode() && count > 0) changeCount++;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
