/*
 * Abstract base that holds the activity, the home fragment and a sync-state map entry for its
 * subclasses. Subclasses implement the three abstract methods: applying state for a key, marking
 * home ready or not, and starting their work in a scope the caller supplies.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;

import java.util.Map;

/** Keeps an integration's home item in step with its package: re-applies the state and relaunches its work. */
public abstract class SyncManager {
    public final FragmentActivity activity;
    public final HomeFragment homeFragment;
    /**
     * This is a raw Map.Entry, so its key and value come back as Object.
     */
    public final Map.Entry syncState;

    protected SyncManager(FragmentActivity activity, HomeFragment homeFragment, Map.Entry syncState) {
        this.activity = activity;
        this.homeFragment = homeFragment;
        this.syncState = syncState;
    }

    public abstract void applyState(Object key);

    public abstract void setHomeReady(boolean ready);

    public abstract void launch(kotlinx.coroutines.CoroutineScope scope);
}
