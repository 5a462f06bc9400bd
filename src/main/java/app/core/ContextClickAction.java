/*
 * A single method, so a lambda can supply each popup entry's behaviour.
 */
package app.core;

import android.content.Context;
import android.view.View;

/**
 * An action offered in an item popup; it runs with the popup's context and the clicked view.
 */
public interface ContextClickAction {
    void perform(Context context, View view);
}
