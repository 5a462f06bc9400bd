/*
 * Immutable value holder for one expanded notification card; the constructor stores every argument
 * as given, with no checks or copies, so all nine fields are fixed once built.
 */
package app.core;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * The expanded content of a notification card: header, text, conversation lines, icon, picture and
 * action buttons, with the action that takes a reply (if any) first.
 */
public final class NotificationContent {
    public final long id;
    public final CharSequence title;
    public final CharSequence text;
    public final List conversationLines;
    public final Drawable icon;
    public final ScaledBitmapDrawable picture;
    public final String pictureDescription;
    public final ArrayList actions;
    public final ReplyAction replyAction;

    public NotificationContent(long id, CharSequence title, CharSequence text, List conversationLines, Drawable icon,
            ScaledBitmapDrawable picture, String pictureDescription, ArrayList actions, ReplyAction replyAction) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.conversationLines = conversationLines;
        this.icon = icon;
        this.picture = picture;
        this.pictureDescription = pictureDescription;
        // The list passed in is kept by reference, so later changes the caller makes to it show up
        // here too.
        this.actions = actions;
        this.replyAction = replyAction;
    }
}
