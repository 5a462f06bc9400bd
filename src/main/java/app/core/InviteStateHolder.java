/*
 * Caches the pro-status desync flag stored in preferences under "pro_status_desync" and holds the
 * listeners that InviteStateTask notifies. awaitState reads preferences only when forced or on
 * first use and otherwise returns the cached currentState. The field named isPrimaryUser holds the
 * coroutine scope passed to the constructor.
 */
package app.core;

import android.content.SharedPreferences;
import java.util.ArrayList;

/** Whether the stored pro status is out of sync with the account, with listeners for changes. */
public final class InviteStateHolder {
    public final kotlinx.coroutines.CoroutineScope isPrimaryUser;
    public final SharedPreferences preferences;
    public final ListenerHolder listenerHolder = new ListenerHolder();
    public ProStatusDesync currentState;
    public Object pendingResult;

    public InviteStateHolder(kotlinx.coroutines.CoroutineScope scope, SharedPreferences preferences) {
        this.isPrimaryUser = scope;
        this.preferences = preferences;
    }

    public enum State implements ProStatusDesync { IN_SYNC, DESYNCED }

    public static final class ListenerHolder {
        public final ArrayList<ProStatusDesyncListener> listeners = new ArrayList<>();
    }

    public ProStatusDesync loadDesyncState() {
        // A missing key reads as false, so with nothing stored the state is IN_SYNC.
        return preferences.getBoolean("pro_status_desync", false) ? State.DESYNCED : State.IN_SYNC;
    }

    /** The current state, loaded first when forced or not yet known. */
    public Object awaitState(boolean force, kotlin.coroutines.Continuation continuation) {
        if (force || currentState == null) {
            currentState = loadDesyncState();
        }
        return currentState;
    }
}
