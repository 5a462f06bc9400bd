/*
 * Immutable value: the sender is a CharSequence so styled text survives, while the message is a
 * plain String.
 */
package app.core;

import android.graphics.drawable.Drawable;

/**
 * One line of a conversation card: a sender's avatar, name and messages.
 */
public final class ConversationEntry {
    public final Drawable avatar;
    public final CharSequence sender;
    public final String text;

    public ConversationEntry(Drawable avatar, CharSequence sender, String text) {
        this.avatar = avatar;
        this.sender = sender;
        this.text = text;
    }
}
