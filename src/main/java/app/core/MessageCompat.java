/*
 * Value type for one notification message, plus a static parser that walks the messages extra.
 * Each usable bundle becomes one MessageCompat. The sender is read through fromPerson from a
 * platform Person on API 28 and later, and otherwise from a bare name.
 */
package app.core;

import android.app.Person;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

/**
 * One message of a messaging-style notification: its text, when it was sent and who sent it (null
 * for the device user).
 */
public final class MessageCompat {
    public final CharSequence text;
    public final long timestamp;
    public final PersonCompat sender;

    public MessageCompat(CharSequence text, long timestamp, PersonCompat sender) {
        this.text = text;
        this.timestamp = timestamp;
        this.sender = sender;
    }

    /**
     * Reads the messages a notification keeps in its "android.messages" extra; entries that are not
     * message bundles, or lack text or time, are skipped.
     */
    public static ArrayList<MessageCompat> parse(Parcelable[] bundles) {
        // Capacity is the input length, the most messages there can be; a null array throws here.
        ArrayList<MessageCompat> messages = new ArrayList<>(bundles.length);
        for (Parcelable parcelable : bundles) {
            if (!(parcelable instanceof Bundle)) {
                continue;
            }
            Bundle bundle = (Bundle) parcelable;
            if (!bundle.containsKey("text") || !bundle.containsKey("time")) {
                continue;
            }
            PersonCompat sender = null;
            // On API 28 and later, when a sender_person key is present the plain sender key is
            // never read, so a value there that is not a Person leaves sender null.
            if (Build.VERSION.SDK_INT >= 28 && bundle.containsKey("sender_person")) {
                Parcelable person = bundle.getParcelable("sender_person");
                if (person instanceof Person) {
                    sender = fromPerson((Person) person);
                }
            } else if (bundle.containsKey("sender")) {
                sender = new PersonCompat();
                sender.name = bundle.getCharSequence("sender");
            }
            // Example: three bundles where one lacks time give a list of two messages, kept in
            // input order.
            messages.add(new MessageCompat(bundle.getCharSequence("text"), bundle.getLong("time"), sender));
        }
        return messages;
    }

    private static PersonCompat fromPerson(Person person) {
        PersonCompat compat = new PersonCompat();
        compat.name = person.getName();
        compat.icon = person.getIcon() != null ? IconCompat.createFromIcon(person.getIcon()) : null;
        compat.uri = person.getUri();
        compat.key = person.getKey();
        compat.bot = person.isBot();
        compat.important = person.isImportant();
        return compat;
    }
}
