/*
 * The group's sender is fixed from its first message; callers append the later messages to the
 * list.
 */
package app.core;

import java.util.ArrayList;

/**
 * Consecutive messages of one sender, shown together under a single name and avatar.
 */
public final class MessageGroup {
    public final PersonCompat sender;
    public final ArrayList<MessageCompat> messages = new ArrayList<>();

    public MessageGroup(MessageCompat first) {
        this.sender = first.sender;
        this.messages.add(first);
    }
}
