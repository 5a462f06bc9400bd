/*
 * root is fixed by the constructor; the two containers are not set there and stay null until
 * assigned.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

// Views of one notification card: the text views of TextHolder plus the conversation and action rows.
public class NotificationViewHolder extends TextHolder {
    public final View root;
    public ViewGroup conversationContainer;
    public ViewGroup actionContainer;

    public NotificationViewHolder(View root) {
        this.root = root;
    }
}
