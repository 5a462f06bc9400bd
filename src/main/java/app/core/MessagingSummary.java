/*
 * Immutable record filled once by its constructor; nothing here checks that text and conversation
 * agree, so whoever builds it has to keep them consistent.
 */
package app.core;

import android.graphics.drawable.Drawable;

/**
 * What a messaging notification shows: the avatar and title of the conversation and either its
 * messages as one text, or one {@link ConversationEntry} line per sender in conversation.
 */
public final class MessagingSummary {
    public final Drawable avatar;
    public final CharSequence title;
    /** The messages joined by newlines, or null when they are shown as lines. */
    public final CharSequence text;
    public final java.util.List conversation;

    public MessagingSummary(Drawable avatar, CharSequence title, CharSequence text, java.util.List conversation) {
        this.avatar = avatar;
        this.title = title;
        this.text = text;
        this.conversation = conversation;
    }
}
