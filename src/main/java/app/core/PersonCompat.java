/*
 * Every field is public and mutable and starts as null or false. The empty constructor sets
 * nothing, so each field is filled in as needed.
 */
package app.core;

import androidx.core.graphics.drawable.IconCompat;

/**
 * A person in a notification (sender of a message, the user of a conversation), usable on every
 * API level: name, icon, contact uri, key, and whether it is a bot or important.
 */
public final class PersonCompat {
    public CharSequence name;
    public IconCompat icon;
    public String uri;
    public String key;
    public boolean bot;
    public boolean important;

    public PersonCompat() {
    }
}
