/*
 * Holds the collaborators an item's detail screen needs as public final fields. Each is set once
 * in the constructor and never reassigned, so every reader of the session sees the same objects
 * for its whole life.
 */
package app.core;

import android.content.SharedPreferences;

/**
 * The session showing one icon item's details, pushed over the current screen (which becomes its
 * parent); it keeps the item, the resolver of its keys and the collaborators the details need.
 */
public final class ItemDetailSession extends AbstractSessionNode {
    public final CacheKeyResolver resolver;
    public final AbstractIconItem item;
    public final InsetsMarker insets;
    public final SharedPreferences prefs;
    public final Downloader downloader;
    public final IconLoader iconLoader;
    public final GestureConfig gestureConfig;
    public final EventLogger logger;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final AppRepository repository;

    public ItemDetailSession(CacheKeyResolver resolver, AbstractIconItem item, EditorScope editorScope, InsetsMarker insets, SharedPreferences prefs, Downloader downloader, IconLoader iconLoader, GestureConfig gestureConfig, EventLogger logger, kotlinx.coroutines.CoroutineScope scope, AppRepository repository) {
        // Passes no view types and the same mask, 0x10, that ItemListViewModel's two-argument
        // constructor passes, so both sessions get identical parent handling from the base class.
        super(editorScope, ScreenType.ITEM_DETAILS, new int[0], 0x10);
        this.resolver = resolver;
        this.item = item;
        this.insets = insets;
        this.prefs = prefs;
        this.downloader = downloader;
        this.iconLoader = iconLoader;
        this.gestureConfig = gestureConfig;
        this.logger = logger;
        this.scope = scope;
        this.repository = repository;
    }
}
