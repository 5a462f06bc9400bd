/*
 * Holds ten collaborators as public final fields. Each field is assigned once in the constructor
 * and never replaced, so every node built from one scope sees the same instances. The class has no
 * behaviour of its own: reading a field is the only way to reach a collaborator.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The shared collaborators of the editor's session nodes, bound once in the dependency container;
 * each node copies them at construction.
 */
public final class EditorScope {
    public final Context context;
    public final SharedPreferences preferences;
    public final LazyProvider stateProvider;
    public final LazyProvider viewModelProvider;
    public final GestureConfig dispatcher;
    public final Tagged registry;
    public final SecondaryItem host;
    public final ResultSource progressListener;
    public final kotlinx.coroutines.CoroutineScope config;
    public final AccessibilityDelegate2 visibilityController;

    /**
     * Stores each argument as given. No argument is checked, so a null passed here stays null in
     * the field that every node reads.
     */
    public EditorScope(Context context, SharedPreferences preferences, LazyProvider stateProvider,
            LazyProvider viewModelProvider, GestureConfig dispatcher, Tagged registry, SecondaryItem host,
            ResultSource progressListener, kotlinx.coroutines.CoroutineScope config,
            AccessibilityDelegate2 visibilityController) {
        this.context = context;
        this.preferences = preferences;
        this.stateProvider = stateProvider;
        this.viewModelProvider = viewModelProvider;
        this.dispatcher = dispatcher;
        this.registry = registry;
        this.host = host;
        this.progressListener = progressListener;
        this.config = config;
        this.visibilityController = visibilityController;
    }
}
