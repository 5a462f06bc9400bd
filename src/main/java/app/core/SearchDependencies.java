/*
 * Immutable holder of every collaborator the result controller takes after its presenter, scope,
 * navigator and scrollbar. It adds no behaviour, and each field is set once.
 */
package app.core;

import android.content.Context;

/**
 * The collaborators the search screen's result controller is built from, bundled so the presenter
 * can be given them at once and pass them on at each bind.
 */
public final class SearchDependencies {
    /**
     * Every field is public and final, so callers read them directly and cannot replace one after
     * construction.
     */
    public final Context context;
    public final AppDatabase database;
    public final Tagged tagged;
    /**
     * Several collaborators are kept as plain Object, matching the controller's untyped parameters
     * of the same names.
     */
    public final Object marker;
    public final ErrorPolicy errorPolicy;
    public final ItemStore itemStore;
    public final Object policy;
    public final Object defaults;
    public final Object nameResolver;
    public final Object menuController;
    public final MetricsConfig metrics;
    public final EventHandler eventHandler;
    public final ErrorReporter errorReporter;
    public final Object searchConfig;
    public final NetworkGateway gateway;
    public final Object lifecycle;
    public final BadgeStore badgeStore;
    public final ErrorScreen errorScreen;
    public final HelpItemFactory helpItems;
    public final Owner owner;
    public final FeatureB feature;
    public final Marker7 tracker;

    /**
     * The parameters run in the same order as the SearchController constructor's arguments from
     * context through tracker, so a bind can pass the fields across one for one; nothing is
     * checked for null.
     */
    public SearchDependencies(Context context, AppDatabase database, Tagged tagged, Object marker, ErrorPolicy errorPolicy, ItemStore itemStore, Object policy, Object defaults, Object nameResolver, Object menuController, MetricsConfig metrics, EventHandler eventHandler, ErrorReporter errorReporter, Object searchConfig, NetworkGateway gateway, Object lifecycle, BadgeStore badgeStore, ErrorScreen errorScreen, HelpItemFactory helpItems, Owner owner, FeatureB feature, Marker7 tracker) {
        this.context = context;
        this.database = database;
        this.tagged = tagged;
        this.marker = marker;
        this.errorPolicy = errorPolicy;
        this.itemStore = itemStore;
        this.policy = policy;
        this.defaults = defaults;
        this.nameResolver = nameResolver;
        this.menuController = menuController;
        this.metrics = metrics;
        this.eventHandler = eventHandler;
        this.errorReporter = errorReporter;
        this.searchConfig = searchConfig;
        this.gateway = gateway;
        this.lifecycle = lifecycle;
        this.badgeStore = badgeStore;
        this.errorScreen = errorScreen;
        this.helpItems = helpItems;
        this.owner = owner;
        this.feature = feature;
        this.tracker = tracker;
    }
}
