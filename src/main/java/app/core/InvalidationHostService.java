/*
 * Bound service that keeps the registry of invalidation clients: the id counter and clientNames
 * map ids to database names, and callbackList holds the observers. onBind always returns one
 * MultiInstanceInvalidationStub built with this service, which reaches these public fields through
 * it. When a client process dies, its entry in clientNames is dropped so the name map stays in
 * step with the live callbacks.
 */
package app.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;

import java.util.HashMap;

/**
 * Service that lets database instances in different processes tell each other which tables
 * changed. Clients register an observer under their database name and get a client id.
 */
public final class InvalidationHostService extends Service {
    /** Highest client id handed out so far; ids start at 1. */
    public int maxClientId;
    /** Database name of each registered client id. */
    public final HashMap<Integer, String> clientNames = new HashMap<>();
    /** Registered observers, each with its client id as cookie; a dead client is forgotten. */
    public final RemoteCallbackList<InvalidationObserver> callbackList = new RemoteCallbackList<InvalidationObserver>() {
        @Override
        public void onCallbackDied(InvalidationObserver callback, Object cookie) {
            // The cookie is the Integer client id given at registration, so this removes the dead
            // client's database name; RemoteCallbackList has already dropped the dead callback
            // itself.
            clientNames.remove((Integer) cookie);
        }
    };

    /**
     * Created once for each service instance, so every bind receives the same binder.
     */
    private final MultiInstanceInvalidationStub binder = new MultiInstanceInvalidationStub(this);

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }
}
