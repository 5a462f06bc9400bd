/*
 * Bundles the editor scope and eight collaborators a detail session is built from as final fields
 * set once, so the navigator passes a single object on.
 */
package app.core;

import android.content.SharedPreferences;

/**
 * What the navigator builds an item's detail session from: the editor scope and the collaborators
 * that session needs, held together so they are handed on at once.
 */
public final class ScreenDependencies {
    public final EditorScope editorScope;
    public final InsetsMarker insets;
    public final SharedPreferences prefs;
    public final Downloader downloader;
    public final IconLoader iconLoader;
    public final GestureConfig dispatcher;
    public final EventLogger logger;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final AppRepository repository;

    /**
     * Some field names differ from their types: dispatcher holds a GestureConfig and insets an
     * InsetsMarker; no argument is checked for null here, so a null is passed along as given.
     */
    public ScreenDependencies(EditorScope editorScope, InsetsMarker insets, SharedPreferences prefs, Downloader downloader, IconLoader iconLoader, GestureConfig dispatcher, EventLogger logger, kotlinx.coroutines.CoroutineScope scope, AppRepository repository) {
        this.editorScope = editorScope;
        this.insets = insets;
        this.prefs = prefs;
        this.downloader = downloader;
        this.iconLoader = iconLoader;
        this.dispatcher = dispatcher;
        this.logger = logger;
        this.scope = scope;
        this.repository = repository;
    }
}
