/*
 * Holds the collaborators the retrieval code needs as final fields set once in the constructor.
 * The class does no work of its own, so every lookup goes through these references.
 */
package app.core;

import android.content.SharedPreferences;
import dralalio.launcher.savesystem.Database;

/** Retrieves and caches app data from storage, scanning and the app index. */
public final class Retriever implements AttributionConfig {
    public final Invoker invoker;
    public final Storage storage;
    public final Scanner scanner;
    public final AppIndex appIndex;
    public final Query query;
    public final AppStore appStore;
    public final Storage3 cache;
    public final Database database;
    public final SharedPreferences preferences;
    public final AppsProvider appsProvider;
    public final Carrier carrier;

    /**
     * storage and cache are two storage back ends of different types. The constructor keeps each
     * reference as passed, without null checks or copies.
     */
    public Retriever(Invoker invoker, Storage storage, Scanner scanner, AppIndex appIndex, Query query, AppStore appStore, Storage3 cache, Database database, SharedPreferences preferences, AppsProvider appsProvider, Carrier carrier) {
        this.invoker = invoker;
        this.storage = storage;
        this.scanner = scanner;
        this.appIndex = appIndex;
        this.query = query;
        this.appStore = appStore;
        this.cache = cache;
        this.database = database;
        this.preferences = preferences;
        this.appsProvider = appsProvider;
        this.carrier = carrier;
    }
}
