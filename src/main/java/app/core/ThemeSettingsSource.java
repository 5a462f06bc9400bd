/*
 * Passes each received broadcast, as the intent together with its action, to every listener in
 * changes. The class also stands as a ThemeSettings implementation, leaving registerObserver to
 * subclasses.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Receives the system broadcasts the launcher follows, such as profiles being added, removed,
 * locked or unlocked, and passes each one to the {@link SystemEventListener}s in {@link #changes},
 * the most recently added first. Which broadcasts arrive is up to the subclass that registers it.
 */
public abstract class ThemeSettingsSource extends BroadcastReceiver implements ThemeSettings {
    public final ListenerCollection changes = new ListenerCollection();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // An intent without an action reaches no listener.
        if (action == null) {
            return;
        }
        ArrayList listeners = this.changes.listeners;
        // Walking backwards also means that a listener which removes itself during dispatch does
        // not make the loop skip the next listener.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            ((SystemEventListener) listeners.get(i)).onReceive(intent, action);
        }
    }
}
