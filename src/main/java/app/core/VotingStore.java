/*
 * Gathers the collaborators that icon voting needs: the app store, preferences, network gateway,
 * activity, profiles and backup settings. It also owns a mutable list of results for the current
 * round. The collaborators are final once built; only the results list changes, through direct
 * access to the field.
 */
package app.core;

import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.List;

/**
 * Icon voting state: the remote config flags that switch voting on, and the vote results fetched
 * for the current round.
 */
public final class VotingStore {
    public final AppStore store;
    public final SharedPreferences preferences;
    public final NetworkGateway gateway;
    public final Object activity;
    public final ProfileStore profiles;
    public final BackupSettings backup;
    /** Vote results of the current round, empty until fetched. */
    public final List<Object> results = new ArrayList<>();

    public VotingStore(AppStore store, SharedPreferences preferences, NetworkGateway gateway, Object activity, ProfileStore profiles, BackupSettings backup) {
        this.store = store;
        this.preferences = preferences;
        this.gateway = gateway;
        this.activity = activity;
        this.profiles = profiles;
        this.backup = backup;
    }

    /**
     * Reads the live list size, so it is 0 before any results are added and follows every later
     * add or clear.
     */
    public int getResultCount() {
        return results.size();
    }
}
