/*
 * Holds the nine collaborators of the similar-apps repository in public final fields. The
 * constructor stores each argument in the field of the same position and does no other work, so
 * nulls are accepted and any problem shows only where a field is used.
 */
package app.core;

import android.content.SharedPreferences;

/** Repository of apps similar to installed ones, fetched over the network and cached. */
public final class SimilarAppsRepository {
    public final ActivityHandle activityHandle;
    public final NetworkGateway network;
    public final FeatureS featureStore;
    public final ProfileStore profiles;
    public final AppStore appStore;
    public final SharedPreferences preferences;
    public final Cache cache;
    public final Marker7 gate;
    public final AppDatabase database;

    public SimilarAppsRepository(ActivityHandle activityHandle, NetworkGateway network, FeatureS featureStore, ProfileStore profiles, AppStore appStore, SharedPreferences preferences, Cache cache, Marker7 gate, AppDatabase database) {
        this.activityHandle = activityHandle;
        this.network = network;
        this.featureStore = featureStore;
        this.profiles = profiles;
        this.appStore = appStore;
        this.preferences = preferences;
        this.cache = cache;
        this.gate = gate;
        this.database = database;
    }
}
