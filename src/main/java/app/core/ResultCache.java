/*
 * Bundles twenty-one collaborators of the setup screens into one value, so a screen receives a
 * single argument instead of each dependency on its own. Every field is public and final, assigned
 * once in the constructor and never reassigned, so every reader of the bundle sees the same
 * references for its whole life. The class has no behaviour of its own, and screens read the
 * fields directly.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The shared collaborators of the setup screens, bound once in the dependency container; each
 * screen of the first-start flow is handed them as one value.
 */
public final class ResultCache {
    public final Context context;
    public final SharedPreferences preferences;
    public final LazyProvider stateProvider;
    public final LazyProvider viewModelProvider;
    public final GestureConfig dispatcher;
    public final Tagged registry;
    public final SecondaryItem host;
    public final ResultSource progressListener;
    public final DrawerState shortcuts;
    public final BadgeStore badgeStore;
    public final RequestHandler keyProvider;
    public final EventRouter router;
    public final Marker2 items;
    public final AppRepository appRepository;
    public final SharedConstants constants;
    public final HelpItemFactory helpItems;
    public final ShortcutCoordinator shortcutCoordinator;
    public final Object popupFactory;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final AppsProvider appsProvider;
    public final AccessibilityDelegate2 visibilityController;

    /**
     * Arguments are stored as passed, with no null checks or copies. stateProvider and
     * viewModelProvider share one type, so swapping those two arguments would still compile, and
     * callers must keep the order.
     */
    public ResultCache(Context context, SharedPreferences preferences, LazyProvider stateProvider,
            LazyProvider viewModelProvider, GestureConfig dispatcher, Tagged registry, SecondaryItem host,
            ResultSource progressListener, DrawerState shortcuts, BadgeStore badgeStore,
            RequestHandler keyProvider, EventRouter router, Marker2 items, AppRepository appRepository,
            SharedConstants constants, HelpItemFactory helpItems, ShortcutCoordinator shortcutCoordinator,
            Object popupFactory, kotlinx.coroutines.CoroutineScope scope, AppsProvider appsProvider,
            AccessibilityDelegate2 visibilityController) {
        this.context = context;
        this.preferences = preferences;
        this.stateProvider = stateProvider;
        this.viewModelProvider = viewModelProvider;
        this.dispatcher = dispatcher;
        this.registry = registry;
        this.host = host;
        this.progressListener = progressListener;
        this.shortcuts = shortcuts;
        this.badgeStore = badgeStore;
        this.keyProvider = keyProvider;
        this.router = router;
        this.items = items;
        this.appRepository = appRepository;
        this.constants = constants;
        this.helpItems = helpItems;
        this.shortcutCoordinator = shortcutCoordinator;
        this.popupFactory = popupFactory;
        this.scope = scope;
        this.appsProvider = appsProvider;
        this.visibilityController = visibilityController;
    }
}
