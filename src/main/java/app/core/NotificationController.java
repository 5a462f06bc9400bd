/*
 * Writes per-request colour choices for badges and dots into SharedPreferences, under the key each
 * ColorRequest carries. The constructor only stores its collaborators, and setColor is the only
 * method.
 */
package app.core;

import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

/** Controls notification badges and dots; keeps their chosen colours in the preferences. */
public class NotificationController {
    public final SharedPreferences preferences;
    public final BadgeStore badgeStore;
    public final ConfigStore2 configStore;
    public final InsetsMarker insetsMarker;
    public final NotificationSource notificationSource;
    public final ColorStore colorStore;
    public final CoroutineScope scope;
    public final AppStore appStore;

    public NotificationController(SharedPreferences preferences, BadgeStore badgeStore, ConfigStore2 configStore, InsetsMarker insetsMarker, NotificationSource notificationSource, ColorStore colorStore, CoroutineScope scope, AppStore appStore) {
        this.preferences = preferences;
        this.badgeStore = badgeStore;
        this.configStore = configStore;
        this.insetsMarker = insetsMarker;
        this.notificationSource = notificationSource;
        this.colorStore = colorStore;
        this.scope = scope;
        this.appStore = appStore;
    }

    /** Stores color for the request's key; null removes it. */
    public final void setColor(ColorRequest request, Integer color) {
        SharedPreferences.Editor editor = preferences.edit();
        // A null colour deletes the key instead of storing a value, so a later read finds no entry
        // and falls back to whatever default that reader uses.
        if (color == null) {
            editor.remove(request.key);
        } else {
            editor.putInt(request.key, color);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // it never blocks the caller and reports no failure.
        editor.apply();
    }
}
