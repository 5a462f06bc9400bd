/*
 * Builds one object per binding for a dependency registry. Each instance carries a fixed index
 * chosen at construction, and each call to create switches on that index to pick which class to
 * construct. Every branch casts its first argument to KoinRegistry and its second to Parameters,
 * then pulls the constructor arguments out of the registry by type key and passes them straight to
 * a constructor. No branch reads the parameters, so the product depends only on the index and on
 * what the registry holds. A few branches do more than construct: one registers the new object as
 * a listener and logs, and another appends entries to a list on a resolved source before
 * returning.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.play_store.PlayStoreHandler;

import java.time.Clock;
import java.util.ArrayList;

/**
 * Implements Factory with a single branching method instead of one class per product. Distinct
 * bindings are told apart only by the index each instance was built with.
 */
public final class DependencyFactory implements Factory {
    /**
     * Accepts any int without checking. Values 0 to 28 select a named branch, and anything else,
     * such as 29 or -5, falls to the default branch that builds a RecentAppsController.
     */
    public DependencyFactory(int index) {
        this.index = index;
    }

    /**
     * Public and final, so it is fixed for the instance's lifetime: one DependencyFactory produces
     * objects of the same class on every call to create.
     */
    public final int index;

    @Override // app.core.Factory
    public final Object create(Object koinRegistry, Object parameters) {
        // Constructor arguments are evaluated left to right, so within a branch the registry
        // lookups happen in the order written. If one lookup throws, the lookups before it have
        // already run and no object is built.
        switch (this.index) {
            case 0:
                KoinRegistry koinRegistry2 = (KoinRegistry) koinRegistry;
                Parameters it = (Parameters) parameters;
                // One lookup for Marker7, whose result is handed to the ConfigHolder constructor
                // as it is.
                return new ConfigHolder((Marker7) koinRegistry2.resolve(TypeKeys.Single(Marker7.class), null, null));
            case 1:
                KoinRegistry koinRegistry3 = (KoinRegistry) koinRegistry;
                Parameters it2 = (Parameters) parameters;
                // Passes four resolved values positionally to HostContextImpl. IconCache is one of
                // the types this same class builds, at index 18.
                return new HostContextImpl((ManagedProfileController) koinRegistry3.resolve(TypeKeys.Single(ManagedProfileController.class), null, null), (Context) koinRegistry3.resolve(TypeKeys.Single(Context.class), null, null), (StackNavigator) koinRegistry3.resolve(TypeKeys.Single(StackNavigator.class), null, null), (IconCache) koinRegistry3.resolve(TypeKeys.Single(IconCache.class), null, null));
            case 2:
                KoinRegistry koinRegistry4 = (KoinRegistry) koinRegistry;
                Parameters it3 = (Parameters) parameters;
                // Nine lookups, the second largest after PageController, including
                // SharedPreferences, AppDatabase and Marker7. Each is resolved once per call and
                // passed in constructor order.
                return new SimilarAppsRepository((ActivityHandle) koinRegistry4.resolve(TypeKeys.Single(ActivityHandle.class), null, null), (NetworkGateway) koinRegistry4.resolve(TypeKeys.Single(NetworkGateway.class), null, null), (FeatureS) koinRegistry4.resolve(TypeKeys.Single(FeatureS.class), null, null), (ProfileStore) koinRegistry4.resolve(TypeKeys.Single(ProfileStore.class), null, null), (AppStore) koinRegistry4.resolve(TypeKeys.Single(AppStore.class), null, null), (SharedPreferences) koinRegistry4.resolve(TypeKeys.Single(SharedPreferences.class), null, null), (Cache) koinRegistry4.resolve(TypeKeys.Single(Cache.class), null, null), (Marker7) koinRegistry4.resolve(TypeKeys.Single(Marker7.class), null, null), (AppDatabase) koinRegistry4.resolve(TypeKeys.Single(AppDatabase.class), null, null));
            case 3:
                KoinRegistry koinRegistry5 = (KoinRegistry) koinRegistry;
                Parameters it4 = (Parameters) parameters;
                return new IconPackSource((AppConfig) koinRegistry5.resolve(TypeKeys.Single(AppConfig.class), null, null), (Marker2) koinRegistry5.resolve(TypeKeys.Single(Marker2.class), null, null), (BadgeStore) koinRegistry5.resolve(TypeKeys.Single(BadgeStore.class), null, null), (SharedPreferences) koinRegistry5.resolve(TypeKeys.Single(SharedPreferences.class), null, null), (SettingsStore) koinRegistry5.resolve(TypeKeys.Single(SettingsStore.class), null, null));
            case 4:
                KoinRegistry koinRegistry6 = (KoinRegistry) koinRegistry;
                Parameters it5 = (Parameters) parameters;
                return new LaunchController((Context) koinRegistry6.resolve(TypeKeys.Single(Context.class), null, null), (SharedPreferences) koinRegistry6.resolve(TypeKeys.Single(SharedPreferences.class), null, null), (IconCache) koinRegistry6.resolve(TypeKeys.Single(IconCache.class), null, null), (KeyedMaps) koinRegistry6.resolve(TypeKeys.Single(KeyedMaps.class), null, null), (AnalyticsTracker) koinRegistry6.resolve(TypeKeys.Single(Marker7.class), null, null), (Notifier) koinRegistry6.resolve(TypeKeys.Single(Notifier.class), null, null), (Analytics) koinRegistry6.resolve(TypeKeys.Single(Analytics.class), null, null), (Dispatcher) koinRegistry6.resolve(TypeKeys.Single(Dispatcher.class), null, null));
            case 5:
                KoinRegistry koinRegistry7 = (KoinRegistry) koinRegistry;
                Parameters it6 = (Parameters) parameters;
                return new StringSource((Context) koinRegistry7.resolve(TypeKeys.Single(Context.class), null, null), (SharedPreferences) koinRegistry7.resolve(TypeKeys.Single(SharedPreferences.class), null, null));
            case 6:
                KoinRegistry koinRegistry8 = (KoinRegistry) koinRegistry;
                Parameters it7 = (Parameters) parameters;
                // Fourteen lookups, the most of any branch. If any of those types is missing from
                // the registry, PageController is not built, and the failure surfaces at whichever
                // missing lookup comes first in the argument list.
                return new PageController((Messenger) koinRegistry8.resolve(TypeKeys.Single(Messenger.class), null, null), (GestureHelper) koinRegistry8.resolve(TypeKeys.Single(GestureHelper.class), null, null), (AppConfig) koinRegistry8.resolve(TypeKeys.Single(AppConfig.class), null, null), (Indexer) koinRegistry8.resolve(TypeKeys.Single(Indexer.class), null, null), (Marker2) koinRegistry8.resolve(TypeKeys.Single(Marker2.class), null, null), (AppDatabase) koinRegistry8.resolve(TypeKeys.Single(AppDatabase.class), null, null), (ShortcutDao) koinRegistry8.resolve(TypeKeys.Single(ShortcutDao.class), null, null), (ActionHandler) koinRegistry8.resolve(TypeKeys.Single(ActionHandler.class), null, null), (ModelType24) koinRegistry8.resolve(TypeKeys.Single(ModelType24.class), null, null), (CallbackRegistry) koinRegistry8.resolve(TypeKeys.Single(CallbackRegistry.class), null, null), (Validator) koinRegistry8.resolve(TypeKeys.Single(Validator.class), null, null), (Marker7) koinRegistry8.resolve(TypeKeys.Single(Marker7.class), null, null), (FetchFlags) koinRegistry8.resolve(TypeKeys.Single(FetchFlags.class), null, null), (Settings2) koinRegistry8.resolve(TypeKeys.Single(Settings2.class), null, null));
            case 7:
                KoinRegistry koinRegistry9 = (KoinRegistry) koinRegistry;
                Parameters it8 = (Parameters) parameters;
                // Six lookups. BackupSettings here is also needed by the PlayStoreHandler branch
                // at index 9.
                return new VotingStore((AppStore) koinRegistry9.resolve(TypeKeys.Single(AppStore.class), null, null), (SharedPreferences) koinRegistry9.resolve(TypeKeys.Single(SharedPreferences.class), null, null), (NetworkGateway) koinRegistry9.resolve(TypeKeys.Single(NetworkGateway.class), null, null), (ActivityHandle) koinRegistry9.resolve(TypeKeys.Single(ActivityHandle.class), null, null), (ProfileStore) koinRegistry9.resolve(TypeKeys.Single(ProfileStore.class), null, null), (BackupSettings) koinRegistry9.resolve(TypeKeys.Single(BackupSettings.class), null, null));
            case 8:
                KoinRegistry koinRegistry10 = (KoinRegistry) koinRegistry;
                Parameters it9 = (Parameters) parameters;
                // Takes its time source as a resolved java.time.Clock rather than reading the
                // system clock, so FlagController sees whatever Clock the registry binds.
                return new FlagController((SharedPreferences) koinRegistry10.resolve(TypeKeys.Single(SharedPreferences.class), null, null), (Tagged) koinRegistry10.resolve(TypeKeys.Single(Tagged.class), null, null), (Clock) koinRegistry10.resolve(TypeKeys.Single(Clock.class), null, null));
            case 9:
                KoinRegistry koinRegistry11 = (KoinRegistry) koinRegistry;
                Parameters it10 = (Parameters) parameters;
                // This is the only branch whose product comes from the dralalio.launcher.play_store
                // package rather than app.core.
                return new PlayStoreHandler((Context) koinRegistry11.resolve(TypeKeys.Single(Context.class), null, null), (BackupSettings) koinRegistry11.resolve(TypeKeys.Single(BackupSettings.class), null, null), (SharedPreferences) koinRegistry11.resolve(TypeKeys.Single(SharedPreferences.class), null, null));
            case 10:
                KoinRegistry $this$single = (KoinRegistry) koinRegistry;
                Parameters it11 = (Parameters) parameters;
                // The StartupDependency lookup runs before construction even though its result is
                // not passed to IndexedHandler. This branch therefore still throws if that binding
                // cannot be resolved.
                StartupDependency startupDependency = (StartupDependency) $this$single.resolve(TypeKeys.Single(StartupDependency.class), null, null);
                // The product takes only the constant 0, so every call builds an IndexedHandler
                // from the same argument.
                return new IndexedHandler(0);
            case 11:
                KoinRegistry $this$single2 = (KoinRegistry) koinRegistry;
                Parameters it12 = (Parameters) parameters;
                // kotlinx.coroutines.CoroutineScope and Settings2 are resolved but never passed on; the lookups
                // still require both bindings to exist before the token manager is made.
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) $this$single2.resolve(TypeKeys.Single(kotlinx.coroutines.CoroutineScope.class), null, null);
                // Resolved as ActivityHandle but later cast to AccountBackend to reach its
                // listeners, so the bound object must be both. Otherwise the registration step
                // throws ClassCastException after the manager has already been constructed.
                ActivityHandle activityHandle = (ActivityHandle) $this$single2.resolve(TypeKeys.Single(ActivityHandle.class), null, null);
                Settings2 settings = (Settings2) $this$single2.resolve(TypeKeys.Single(Settings2.class), null, null);
                // Built with no arguments; it is wired in by the registration that follows rather
                // than through its constructor.
                FirebaseTokenManagerImpl tokenManager = new FirebaseTokenManagerImpl();
                // the token manager listens to the activity's events
                ((AccountBackend) activityHandle).listeners.register(tokenManager);
                // Reached only if the cast and the register call above complete, since a throw
                // from either exits the branch before logging.
                DebugLog.INSTANCE.log("Initialized FirebaseTokenManagerImpl NiagaraldManager listener");
                // The returned object is the same instance that was just registered, so the caller
                // and the listeners collection refer to one object.
                return tokenManager;
            case 12:
                KoinRegistry $this$single3 = (KoinRegistry) koinRegistry;
                Parameters parameters2 = (Parameters) parameters;
                // No lookups. Its items field is the list that branch 21 writes to on whatever
                // ObserverSource the registry returns for ItemSource.
                return new ObserverSource();
            case 13:
                KoinRegistry koinRegistry12 = (KoinRegistry) koinRegistry;
                Parameters it13 = (Parameters) parameters;
                // Two lookups, ConsentSettings then SharedPreferences, passed in that order to
                // OverlayController.
                return new OverlayController((ConsentSettings) koinRegistry12.resolve(TypeKeys.Single(ConsentSettings.class), null, null), (SharedPreferences) koinRegistry12.resolve(TypeKeys.Single(SharedPreferences.class), null, null));
            case 14:
                KoinRegistry koinRegistry13 = (KoinRegistry) koinRegistry;
                Parameters it14 = (Parameters) parameters;
                // Uses the same CoroutineScope type key as branches 11 and 15, so all three
                // receive whatever the registry returns for that key.
                return new ThemeController((Context) koinRegistry13.resolve(TypeKeys.Single(Context.class), null, null), (SharedPreferences) koinRegistry13.resolve(TypeKeys.Single(SharedPreferences.class), null, null), (kotlinx.coroutines.CoroutineScope) koinRegistry13.resolve(TypeKeys.Single(kotlinx.coroutines.CoroutineScope.class), null, null), (ThemeSettings) koinRegistry13.resolve(TypeKeys.Single(ThemeSettings.class), null, null));
            case 15:
                KoinRegistry koinRegistry14 = (KoinRegistry) koinRegistry;
                Parameters it15 = (Parameters) parameters;
                // Four lookups. Marker7 and CoroutineScope are keys that several other branches
                // here also request.
                return new ShortcutController2((Marker7) koinRegistry14.resolve(TypeKeys.Single(Marker7.class), null, null), (kotlinx.coroutines.CoroutineScope) koinRegistry14.resolve(TypeKeys.Single(kotlinx.coroutines.CoroutineScope.class), null, null), (TimeFormatter) koinRegistry14.resolve(TypeKeys.Single(TimeFormatter.class), null, null), (FeatureN) koinRegistry14.resolve(TypeKeys.Single(FeatureN.class), null, null));
            case 16:
                KoinRegistry koinRegistry15 = (KoinRegistry) koinRegistry;
                Parameters it16 = (Parameters) parameters;
                // Seven lookups. IconCache is produced by index 18 of this class, and AppsProvider
                // is also requested by branches 17 and 23.
                return new IconProvider((Context) koinRegistry15.resolve(TypeKeys.Single(Context.class), null, null), (Dispatcher) koinRegistry15.resolve(TypeKeys.Single(Dispatcher.class), null, null), (GestureHelper) koinRegistry15.resolve(TypeKeys.Single(GestureHelper.class), null, null), (AppsProvider) koinRegistry15.resolve(TypeKeys.Single(AppsProvider.class), null, null), (SettingsHost) koinRegistry15.resolve(TypeKeys.Single(SettingsHost.class), null, null), (FolderStore) koinRegistry15.resolve(TypeKeys.Single(FolderStore.class), null, null), (IconCache) koinRegistry15.resolve(TypeKeys.Single(IconCache.class), null, null));
            case 17:
                KoinRegistry koinRegistry16 = (KoinRegistry) koinRegistry;
                Parameters it17 = (Parameters) parameters;
                // The last argument is looked up under the Integer key, cast to Number and unboxed
                // with intValue. A bound value of 3 arrives as the plain int 3, while a null
                // result throws NullPointerException at the unboxing.
                return new WallpaperController((Context) koinRegistry16.resolve(TypeKeys.Single(Context.class), null, null), (AppsProvider) koinRegistry16.resolve(TypeKeys.Single(AppsProvider.class), null, null), (AppConfig) koinRegistry16.resolve(TypeKeys.Single(AppConfig.class), null, null), ((Number) koinRegistry16.resolve(TypeKeys.Single(Integer.class), null, null)).intValue());
            case 18:
                KoinRegistry koinRegistry17 = (KoinRegistry) koinRegistry;
                Parameters it18 = (Parameters) parameters;
                // Needs only Context and SharedPreferences, so building IconCache requires no
                // other product of this class.
                return new IconCache((Context) koinRegistry17.resolve(TypeKeys.Single(Context.class), null, null), (SharedPreferences) koinRegistry17.resolve(TypeKeys.Single(SharedPreferences.class), null, null));
            case 19:
                KoinRegistry koinRegistry18 = (KoinRegistry) koinRegistry;
                Parameters it19 = (Parameters) parameters;
                // Single lookup of Tagged, the same key FlagController at index 8 takes.
                return new FolderController((Tagged) koinRegistry18.resolve(TypeKeys.Single(Tagged.class), null, null));
            case 20:
                KoinRegistry koinRegistry19 = (KoinRegistry) koinRegistry;
                Parameters it20 = (Parameters) parameters;
                // Depends only on Context.
                return new HomeController((Context) koinRegistry19.resolve(TypeKeys.Single(Context.class), null, null));
            case 21:
                KoinRegistry $this$single4 = (KoinRegistry) koinRegistry;
                Parameters parameters3 = (Parameters) parameters;
                // ItemSource is resolved before EmptyMarker, so a missing ItemSource binding
                // throws before EmptyMarker is looked up.
                ItemSource itemSource = (ItemSource) $this$single4.resolve(TypeKeys.Single(ItemSource.class), null, null);
                EmptyMarker parent = (EmptyMarker) $this$single4.resolve(TypeKeys.Single(EmptyMarker.class), null, null);
                // This branch returns a fresh NotificationListenerState(0), but first adds two more of kind 22
                // entries to the items list of the resolved ItemSource. Each call adds two
                // entries, so calling it three times leaves six in that list.
                NotificationListenerState $this$add = new NotificationListenerState(0);
                // The ItemSource is cast to ObserverSource to reach its items field. A binding of
                // any other ItemSource type throws ClassCastException here, after the returned
                // state object exists but before the list changes.
                ObserverSource observerSource = (ObserverSource) itemSource;
                NotificationListenerState $this$add2 = new NotificationListenerState(22);
                // items is handled as a raw ArrayList, so nothing at compile time checks its
                // element type. The two additions that follow are NotificationListenerState
                // objects.
                ArrayList items = observerSource.items;
                items.add($this$add2);
                items.add(new NotificationListenerState(22));
                // Returns the kind-0 state made first. The two kind-22 entries are left in the
                // source's list and are not handed to the caller.
                return $this$add;
            case 22:
                KoinRegistry koinRegistry20 = (KoinRegistry) koinRegistry;
                Parameters parameters4 = (Parameters) parameters;
                // No lookups; the resolver is constructed with no arguments.
                return new NullDisplayNameResolver();
            case 23:
                KoinRegistry koinRegistry21 = (KoinRegistry) koinRegistry;
                Parameters it21 = (Parameters) parameters;
                // Four lookups. BadgeStore is also a dependency of IconPackSource at index 3.
                return new AppWidgetStore((Context) koinRegistry21.resolve(TypeKeys.Single(Context.class), null, null), (SharedPreferences) koinRegistry21.resolve(TypeKeys.Single(SharedPreferences.class), null, null), (BadgeStore) koinRegistry21.resolve(TypeKeys.Single(BadgeStore.class), null, null), (AppsProvider) koinRegistry21.resolve(TypeKeys.Single(AppsProvider.class), null, null));
            case 24:
                KoinRegistry koinRegistry22 = (KoinRegistry) koinRegistry;
                Parameters it22 = (Parameters) parameters;
                return new StateHolder((MenuSource) koinRegistry22.resolve(TypeKeys.Single(MenuSource.class), null, null));
            case 25:
                KoinRegistry koinRegistry23 = (KoinRegistry) koinRegistry;
                Parameters it23 = (Parameters) parameters;
                // SearchSource, SharedPreferences and Marker7 are resolved in that order and
                // passed positionally.
                return new ProStateSync((SearchSource) koinRegistry23.resolve(TypeKeys.Single(SearchSource.class), null, null), (SharedPreferences) koinRegistry23.resolve(TypeKeys.Single(SharedPreferences.class), null, null), (Marker7) koinRegistry23.resolve(TypeKeys.Single(Marker7.class), null, null));
            case 26:
                KoinRegistry koinRegistry24 = (KoinRegistry) koinRegistry;
                Parameters it24 = (Parameters) parameters;
                // Single AppStore lookup. AppStore also feeds branches 2, 7 and the default
                // branch.
                return new AppTracker((AppStore) koinRegistry24.resolve(TypeKeys.Single(AppStore.class), null, null));
            case 27:
                KoinRegistry koinRegistry25 = (KoinRegistry) koinRegistry;
                Parameters parameters5 = (Parameters) parameters;
                // No lookups. KeyedMaps is one of the types LaunchController at index 4 asks the
                // registry for.
                return new KeyedMaps();
            case 28:
                KoinRegistry koinRegistry26 = (KoinRegistry) koinRegistry;
                Parameters it25 = (Parameters) parameters;
                // Six lookups. ActionHandler is also requested by PageController, and FolderStore
                // by IconProvider.
                return new IconPackSpec((DeepLinkHandler) koinRegistry26.resolve(TypeKeys.Single(DeepLinkHandler.class), null, null), (AppDatabase) koinRegistry26.resolve(TypeKeys.Single(AppDatabase.class), null, null), (PrefsStore) koinRegistry26.resolve(TypeKeys.Single(PrefsStore.class), null, null), (ShapeProvider) koinRegistry26.resolve(TypeKeys.Single(ShapeProvider.class), null, null), (ActionHandler) koinRegistry26.resolve(TypeKeys.Single(ActionHandler.class), null, null), (FolderStore) koinRegistry26.resolve(TypeKeys.Single(FolderStore.class), null, null));
            // Catches every index outside 0 to 28, including negatives, so an index of 29 or of -1
            // builds RecentAppsController. An unexpected index raises no error.
            default:
                KoinRegistry koinRegistry27 = (KoinRegistry) koinRegistry;
                Parameters it26 = (Parameters) parameters;
                // Five lookups, ending with Telemetry. HistoryStore and ExtraMarker are requested
                // by no other branch.
                return new RecentAppsController((SharedPreferences) koinRegistry27.resolve(TypeKeys.Single(SharedPreferences.class), null, null), (HistoryStore) koinRegistry27.resolve(TypeKeys.Single(HistoryStore.class), null, null), (ExtraMarker) koinRegistry27.resolve(TypeKeys.Single(ExtraMarker.class), null, null), (AppStore) koinRegistry27.resolve(TypeKeys.Single(AppStore.class), null, null), (Telemetry) koinRegistry27.resolve(TypeKeys.Single(Telemetry.class), null, null));
        }
    }
}
