/*
 * Editor-action listener that checks the reported action id against a fixed list of ids and runs
 * the callback on a match.
 */
package app.core;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/** Runs an action when the keyboard's editor action is one of the given IME action ids. */
public final class ImeActionListener implements TextView.OnEditorActionListener {
    public final int[] actionIds;
    public final Function0<?> action;

    public ImeActionListener(int[] actionIds, Function0<?> action) {
        this.actionIds = actionIds;
        this.action = action;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Stops at the first match, so duplicate ids still run the action once. Returning true
        // consumes the event; an empty list or no match returns false and leaves the default
        // handling.
        for (int id : actionIds) {
            if (id == actionId) {
                action.invoke();
                return true;
            }
        }
        return false;
    }
}
