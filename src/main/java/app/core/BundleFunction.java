/*
 * On demand, builds the person object for the device user of a messaging notification from its
 * extras. Only kind 16 is served; any other kind throws. From API 28 the full platform Person
 * stored under the messaging-user key is preferred. Otherwise the result is a person with only the
 * self display name, or null when that name is absent too.
 */
package app.core;

import android.app.Person;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.graphics.drawable.IconCompat;

/**
 * Reads a value from a notification's extras when first asked, picked by kind: 16 gives the device
 * user of a messaging conversation as a {@link PersonCompat}, or null when the extras name none.
 */
public final class BundleFunction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Bundle extras;

    public BundleFunction(int kind, Bundle extras) {
        this.kind = kind;
        this.extras = extras;
    }

    @Override
    public Object invoke() {
        if (kind != 16) {
            throw new IllegalStateException("No value of kind " + kind);
        }
        // Person parcelables exist only from API 28, so older devices go straight to the name
        // fallback.
        if (Build.VERSION.SDK_INT >= 28) {
            Parcelable user = extras.getParcelable("android.messagingUser");
            if (user instanceof Person) {
                Person person = (Person) user;
                PersonCompat compat = new PersonCompat();
                compat.name = person.getName();
                // The platform icon is converted to the compat type; a person without an icon
                // keeps a null icon.
                compat.icon = person.getIcon() != null ? IconCompat.createFromIcon(person.getIcon()) : null;
                compat.uri = person.getUri();
                compat.key = person.getKey();
                compat.bot = person.isBot();
                compat.important = person.isImportant();
                return compat;
            }
        }
        // Also reached on API 28 and later when the extra is missing or is not a Person.
        CharSequence name = extras.getCharSequence("android.selfDisplayName");
        if (name == null) {
            return null;
        }
        PersonCompat compat = new PersonCompat();
        compat.name = name;
        return compat;
    }
}
