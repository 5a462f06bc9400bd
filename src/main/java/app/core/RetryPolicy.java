/*
 * Immutable holder for seven shared dependencies, handed to each item so the item need not receive
 * them one by one. All fields are final and set once.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

/**
 * The shared dependencies every launcher item is built with: the context, the icon cache, the
 * item database, the gesture resolver, the error policy, the icon provider and the folder store.
 */
public final class RetryPolicy {
    public final Context context;
    public final KeyedMaps iconCache;
    public final Database database;
    public final GestureHelper resolver;
    public final ErrorPolicy errorPolicy;
    public final PrefsStore iconProvider;
    public final FolderStore folderStore;

    /**
     * References are stored exactly as given, with no null checks or defensive copies.
     */
    public RetryPolicy(Context context, KeyedMaps iconCache, Database database, GestureHelper resolver,
            ErrorPolicy errorPolicy, PrefsStore iconProvider, FolderStore folderStore) {
        this.context = context;
        this.iconCache = iconCache;
        this.database = database;
        this.resolver = resolver;
        this.errorPolicy = errorPolicy;
        this.iconProvider = iconProvider;
        this.folderStore = folderStore;
    }
}
