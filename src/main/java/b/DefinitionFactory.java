/*
 * Builds the objects the dependency registry hands out: one DefinitionFactory class serves many
 * definitions, and the integer fixed at construction decides which object every create call
 * builds. Each branch casts the first argument to KoinRegistry and looks up each constructor
 * dependency by type key. It then casts the results and passes them to a new instance. One branch
 * instead reads two preference flags and registers a listener on the shared SharedPreferences
 * before returning it. Ids 0 to 14 each select a fixed type, and any other id falls through to the
 * IconRepository2 branch.
 */
package b;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

import app.core.*;

/**
 * Creates the injected instances; {@code factoryId} selects which one.
 */
public final class DefinitionFactory implements Factory {
    /**
     * Selects the branch of create. Being final, a given factory instance always builds the same
     * type; values 0 to 14 pick specific types and every other int, negative ones included,
     * selects the default branch.
     */
    public final int factoryId;

    /**
     * No range check is made here, so an id outside 0 to 14 is accepted and later routes silently
     * to the default branch rather than failing.
     */
    public DefinitionFactory(int factoryId) {
        this.factoryId = factoryId;
    }

    /**
     * Expects the registry as obj and a Parameters object as obj2. Both are cast at the top of
     * each branch, so passing another type throws ClassCastException before any dependency is
     * looked up. Each call constructs a fresh object, and nothing in this method caches it.
     */
    @Override
    public final Object create(Object obj, Object obj2) {
        switch (this.factoryId) {
            // Builds an InviteAcceptor from twelve dependencies. The last five are resolved inline
            // inside the constructor call, but Java evaluates arguments left to right, so the
            // lookups still run in constructor parameter order, AppRepository first and AppStore
            // last.
            case 0: {
                KoinRegistry registry = (KoinRegistry) obj;
                Parameters parameters = (Parameters) obj2;
                // Lookups are keyed only by class through TypeKeys.of, with null for the two
                // trailing arguments. The returned Object is not cast until the constructor call,
                // so a binding of the wrong type surfaces there as a ClassCastException rather
                // than at lookup time.
                Object appRepository = registry.resolve(TypeKeys.of(AppRepository.class), null, null);
                Object inviteRepository = registry.resolve(TypeKeys.of(InviteRepository.class), null, null);
                // Although the local is named launcherState, the key here is AccountService and
                // the value is cast to AccountService in the constructor call.
                Object launcherState = registry.resolve(TypeKeys.of(AccountService.class), null, null);
                Object scope = registry.resolve(TypeKeys.of(kotlinx.coroutines.CoroutineScope.class), null, null);
                Object errorReporter = registry.resolve(TypeKeys.of(ErrorReporter.class), null, null);
                Object context = registry.resolve(TypeKeys.of(Context.class), null, null);
                Object tag = registry.resolve(TypeKeys.of(Tag.class), null, null);
                return new InviteAcceptor((AppRepository) appRepository, (InviteRepository) inviteRepository, (AccountService) launcherState, (kotlinx.coroutines.CoroutineScope) scope, (ErrorReporter) errorReporter, (Context) context, (Tag) tag, (BillingRepository) registry.resolve(TypeKeys.of(BillingRepository.class), null, null), (SearchSource) registry.resolve(TypeKeys.of(SearchSource.class), null, null), (AnalyticsTracker) registry.resolve(TypeKeys.of(AnalyticsTracker.class), null, null), (ManagedProfileController) registry.resolve(TypeKeys.of(ManagedProfileController.class), null, null), (AppStore) registry.resolve(TypeKeys.of(AppStore.class), null, null));
            }
            // Builds a ShortcutCoordinator from seven dependencies, with ErrorReporter resolved
            // last, inline in the constructor call.
            case 1: {
                KoinRegistry registry = (KoinRegistry) obj;
                Parameters parameters = (Parameters) obj2;
                Object context = registry.resolve(TypeKeys.of(Context.class), null, null);
                Object appRepository = registry.resolve(TypeKeys.of(AppRepository.class), null, null);
                Object drawerState = registry.resolve(TypeKeys.of(DrawerState.class), null, null);
                // The object bound under the Tagged key is cast to PrefsHelper below, so whatever
                // the registry returns for Tagged must also be a PrefsHelper or the cast throws.
                Object tagged = registry.resolve(TypeKeys.of(Tagged.class), null, null);
                Object launcherModel = registry.resolve(TypeKeys.of(ModelType24.class), null, null);
                Object eventHandler = registry.resolve(TypeKeys.of(EventHandler.class), null, null);
                return new ShortcutCoordinator((Context) context, (AppRepository) appRepository, (DrawerState) drawerState, (PrefsHelper) tagged, (ModelType24) launcherModel, (EventHandler) eventHandler, (ErrorReporter) registry.resolve(TypeKeys.of(ErrorReporter.class), null, null));
            }
            // Builds a HomeScreenController from eleven dependencies. The first eight are held in
            // locals; LauncherModel, IconCache and Tagged are resolved inline in argument order.
            case 2: {
                KoinRegistry registry = (KoinRegistry) obj;
                Parameters parameters = (Parameters) obj2;
                Object screenConfig = registry.resolve(TypeKeys.of(ScreenConfig.class), null, null);
                Object downloader = registry.resolve(TypeKeys.of(Downloader.class), null, null);
                Object indexer = registry.resolve(TypeKeys.of(Indexer.class), null, null);
                Object analyticsTracker = registry.resolve(TypeKeys.of(AnalyticsTracker.class), null, null);
                Object appRepository = registry.resolve(TypeKeys.of(AppRepository.class), null, null);
                Object preferences = registry.resolve(TypeKeys.of(SharedPreferences.class), null, null);
                Object messenger = registry.resolve(TypeKeys.of(Messenger.class), null, null);
                Object appsProvider = registry.resolve(TypeKeys.of(AppsProvider.class), null, null);
                return new HomeScreenController((ScreenConfig) screenConfig, (Downloader) downloader, (Indexer) indexer, (AnalyticsTracker) analyticsTracker, (AppRepository) appRepository, (SharedPreferences) preferences, (Messenger) messenger, (AppsProvider) appsProvider, (LauncherModel) registry.resolve(TypeKeys.of(LauncherModel.class), null, null), (IconCache) registry.resolve(TypeKeys.of(IconCache.class), null, null), (Tagged) registry.resolve(TypeKeys.of(Tagged.class), null, null));
            }
            // Builds a BackupController from six dependencies, ending with the shared
            // SharedPreferences instance resolved inline.
            case 3: {
                KoinRegistry registry = (KoinRegistry) obj;
                Parameters parameters = (Parameters) obj2;
                Object configStore = registry.resolve(TypeKeys.of(ConfigStore2.class), null, null);
                Object launcherState = registry.resolve(TypeKeys.of(LauncherState.class), null, null);
                Object tag = registry.resolve(TypeKeys.of(Tag.class), null, null);
                Object clockStore = registry.resolve(TypeKeys.of(ClockStore.class), null, null);
                Object searchSource = registry.resolve(TypeKeys.of(SearchSource.class), null, null);
                return new BackupController((ConfigStore2) configStore, (LauncherState) launcherState, (Tag) tag, (ClockStore) clockStore, (SearchSource) searchSource, (SharedPreferences) registry.resolve(TypeKeys.of(SharedPreferences.class), null, null));
            }
            // Builds a RecentAppsModel from five dependencies. RecentsStore is resolved last, and
            // case 5 asks the registry for the same RecentsStore key.
            case 4: {
                KoinRegistry registry = (KoinRegistry) obj;
                Parameters parameters = (Parameters) obj2;
                Object appRepository = registry.resolve(TypeKeys.of(AppRepository.class), null, null);
                Object appStore = registry.resolve(TypeKeys.of(AppStore.class), null, null);
                Object eventHandler = registry.resolve(TypeKeys.of(EventHandler.class), null, null);
                Object analyticsTracker = registry.resolve(TypeKeys.of(AnalyticsTracker.class), null, null);
                return new RecentAppsModel((AppRepository) appRepository, (AppStore) appStore, (EventHandler) eventHandler, (AnalyticsTracker) analyticsTracker, (RecentsStore) registry.resolve(TypeKeys.of(RecentsStore.class), null, null));
            }
            // Builds a RecentSearchStore from six dependencies, combining SharedPreferences and a
            // CoroutineScope with the same RecentsStore key that case 4 uses.
            case 5: {
                KoinRegistry registry = (KoinRegistry) obj;
                Parameters parameters = (Parameters) obj2;
                Object preferences = registry.resolve(TypeKeys.of(SharedPreferences.class), null, null);
                Object scope = registry.resolve(TypeKeys.of(kotlinx.coroutines.CoroutineScope.class), null, null);
                Object configStore = registry.resolve(TypeKeys.of(ConfigStore2.class), null, null);
                Object appRepository = registry.resolve(TypeKeys.of(AppRepository.class), null, null);
                Object eventHandler = registry.resolve(TypeKeys.of(EventHandler.class), null, null);
                return new RecentSearchStore((SharedPreferences) preferences, (kotlinx.coroutines.CoroutineScope) scope, (ConfigStore2) configStore, (AppRepository) appRepository, (EventHandler) eventHandler, (RecentsStore) registry.resolve(TypeKeys.of(RecentsStore.class), null, null));
            }
            // Builds a WallpaperStore2 from four dependencies, the last being a Delayer. Case 7
            // requests this same type from the registry.
            case 6: {
                KoinRegistry registry = (KoinRegistry) obj;
                Parameters parameters = (Parameters) obj2;
                Object appRepository = registry.resolve(TypeKeys.of(AppRepository.class), null, null);
                Object preferences = registry.resolve(TypeKeys.of(SharedPreferences.class), null, null);
                Object analyticsTracker = registry.resolve(TypeKeys.of(AnalyticsTracker.class), null, null);
                return new WallpaperStore2((AppRepository) appRepository, (SharedPreferences) preferences, (AnalyticsTracker) analyticsTracker, (Delayer) registry.resolve(TypeKeys.of(Delayer.class), null, null));
            }
            // Builds a WallpaperSettingsController from five dependencies. Its last argument is a
            // WallpaperStore2, the type case 6 constructs, so this lookup goes back through the
            // registry for that binding while the controller is being built.
            case 7: {
                KoinRegistry registry = (KoinRegistry) obj;
                Parameters parameters = (Parameters) obj2;
                Object configStore = registry.resolve(TypeKeys.of(ConfigStore2.class), null, null);
                Object preferences = registry.resolve(TypeKeys.of(SharedPreferences.class), null, null);
                Object appStore = registry.resolve(TypeKeys.of(AppStore.class), null, null);
                Object scope = registry.resolve(TypeKeys.of(kotlinx.coroutines.CoroutineScope.class), null, null);
                return new WallpaperSettingsController((ConfigStore2) configStore, (SharedPreferences) preferences, (AppStore) appStore, (kotlinx.coroutines.CoroutineScope) scope, (WallpaperStore2) registry.resolve(TypeKeys.of(WallpaperStore2.class), null, null));
            }
            // Builds a BufferManager from three dependencies. Unlike most branches, it takes a
            // CoroutineScopeHolder instead of a bare CoroutineScope.
            case 8: {
                KoinRegistry registry = (KoinRegistry) obj;
                Parameters parameters = (Parameters) obj2;
                Object sortStore = registry.resolve(TypeKeys.of(SortStore.class), null, null);
                Object appRepository = registry.resolve(TypeKeys.of(AppRepository.class), null, null);
                return new BufferManager((SortStore) sortStore, (AppRepository) appRepository, (CoroutineScopeHolder) registry.resolve(TypeKeys.of(CoroutineScopeHolder.class), null, null));
            }
            // Builds a NotificationController from eight dependencies. Seven are held in locals
            // and AppStore is resolved inline last, so the lookup order matches the constructor's
            // parameter order.
            case 9: {
                KoinRegistry registry = (KoinRegistry) obj;
                Parameters parameters = (Parameters) obj2;
                Object preferences = registry.resolve(TypeKeys.of(SharedPreferences.class), null, null);
                Object badgeStore = registry.resolve(TypeKeys.of(BadgeStore.class), null, null);
                Object configStore = registry.resolve(TypeKeys.of(ConfigStore2.class), null, null);
                Object insetsMarker = registry.resolve(TypeKeys.of(InsetsMarker.class), null, null);
                Object notificationSource = registry.resolve(TypeKeys.of(NotificationSource.class), null, null);
                Object colorStore = registry.resolve(TypeKeys.of(ColorStore.class), null, null);
                Object scope = registry.resolve(TypeKeys.of(kotlinx.coroutines.CoroutineScope.class), null, null);
                return new NotificationController((SharedPreferences) preferences, (BadgeStore) badgeStore, (ConfigStore2) configStore, (InsetsMarker) insetsMarker, (NotificationSource) notificationSource, (ColorStore) colorStore, (kotlinx.coroutines.CoroutineScope) scope, (AppStore) registry.resolve(TypeKeys.of(AppStore.class), null, null));
            }
            // Builds a ThemeTipController from seven dependencies. It shares RouteStore,
            // ThemeConfigStore, AppStore, SharedPreferences, ConfigStore2 and the coroutine scope
            // with case 11, and adds ScreenConfig.
            case 10: {
                KoinRegistry registry = (KoinRegistry) obj;
                Parameters parameters = (Parameters) obj2;
                Object scope = registry.resolve(TypeKeys.of(kotlinx.coroutines.CoroutineScope.class), null, null);
                Object preferences = registry.resolve(TypeKeys.of(SharedPreferences.class), null, null);
                Object appStore = registry.resolve(TypeKeys.of(AppStore.class), null, null);
                Object screenConfig = registry.resolve(TypeKeys.of(ScreenConfig.class), null, null);
                Object routeStore = registry.resolve(TypeKeys.of(RouteStore.class), null, null);
                Object themeConfigStore = registry.resolve(TypeKeys.of(ThemeConfigStore.class), null, null);
                return new ThemeTipController((kotlinx.coroutines.CoroutineScope) scope, (SharedPreferences) preferences, (AppStore) appStore, (ScreenConfig) screenConfig, (RouteStore) routeStore, (ThemeConfigStore) themeConfigStore, (ConfigStore2) registry.resolve(TypeKeys.of(ConfigStore2.class), null, null));
            }
            // Builds a DockController from six dependencies, the same set as case 10 without
            // ScreenConfig and in a different parameter order: preferences first, ConfigStore2
            // last.
            case 11: {
                KoinRegistry registry = (KoinRegistry) obj;
                Parameters parameters = (Parameters) obj2;
                Object preferences = registry.resolve(TypeKeys.of(SharedPreferences.class), null, null);
                Object appStore = registry.resolve(TypeKeys.of(AppStore.class), null, null);
                Object routeStore = registry.resolve(TypeKeys.of(RouteStore.class), null, null);
                Object themeConfigStore = registry.resolve(TypeKeys.of(ThemeConfigStore.class), null, null);
                Object scope = registry.resolve(TypeKeys.of(kotlinx.coroutines.CoroutineScope.class), null, null);
                return new DockController((SharedPreferences) preferences, (AppStore) appStore, (RouteStore) routeStore, (ThemeConfigStore) themeConfigStore, (kotlinx.coroutines.CoroutineScope) scope, (ConfigStore2) registry.resolve(TypeKeys.of(ConfigStore2.class), null, null));
            }
            // Builds WellbeingMigrationTips from four dependencies. All four are resolved into
            // locals before construction, so no lookup happens inside the constructor call.
            case 12: {
                KoinRegistry registry = (KoinRegistry) obj;
                Parameters parameters = (Parameters) obj2;
                Object contextStore = registry.resolve(TypeKeys.of(ContextStore.class), null, null);
                Object preferences = registry.resolve(TypeKeys.of(SharedPreferences.class), null, null);
                Object configStore = registry.resolve(TypeKeys.of(ConfigStore2.class), null, null);
                Object scope = registry.resolve(TypeKeys.of(kotlinx.coroutines.CoroutineScope.class), null, null);
                return new WellbeingMigrationTips((ContextStore) contextStore, (SharedPreferences) preferences, (ConfigStore2) configStore, (kotlinx.coroutines.CoroutineScope) scope);
            }
            // Creates and configures a PreferenceListener directly instead of delegating to a
            // constructor with dependencies. Only SharedPreferences is looked up.
            case 13: {
                KoinRegistry registry = (KoinRegistry) obj;
                Parameters parameters = (Parameters) obj2;
                // Cast right away because the preferences are read and registered against before
                // anything is returned.
                SharedPreferences preferences = (SharedPreferences) registry.resolve(TypeKeys.of(SharedPreferences.class), null, null);
                PreferenceListener preferenceListener = new PreferenceListener();
                // Both flags default to true when their key is absent. For example, with no stored
                // value on a fresh install, both two-column fields start out true; a stored false
                // overrides the default.
                preferenceListener.useTwoColumnLayoutOnLargeScreen = preferences.getBoolean("dralalio.launcher.key.USE_2C_LAYOUT_ON_LARGE_SCREEN", true);
                preferenceListener.homeWidgetTwoColumnsOnLargeScreen = preferences.getBoolean("dralalio.launcher.key.HOME_WIDGET_TWO_COLUMNS_ON_LARGE_SCREEN", true);
                // The fields are seeded before registering, so the listener starts from the stored
                // values and afterwards depends on change callbacks. Android's SharedPreferences
                // does not hold listeners strongly, so the returned instance must stay strongly
                // referenced elsewhere for callbacks to keep arriving.
                preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
                return preferenceListener;
            }
            // Builds an IconController from four dependencies. Its IconRepository2 argument is the
            // type the default branch constructs, and the CoroutineScope is resolved inline last.
            case 14: {
                KoinRegistry registry = (KoinRegistry) obj;
                Parameters parameters = (Parameters) obj2;
                Object iconCache = registry.resolve(TypeKeys.of(IconCache2.class), null, null);
                Object iconRepository = registry.resolve(TypeKeys.of(IconRepository2.class), null, null);
                Object configStore = registry.resolve(TypeKeys.of(ConfigStore2.class), null, null);
                return new IconController((IconCache2) iconCache, (IconRepository2) iconRepository, (ConfigStore2) configStore, (kotlinx.coroutines.CoroutineScope) registry.resolve(TypeKeys.of(kotlinx.coroutines.CoroutineScope.class), null, null));
            }
            // Reached for every id other than 0 to 14, such as 15 or -1. It builds an
            // IconRepository2 from nine dependencies, including the Database class from the
            // launcher's savesystem package, the application Context and AppStore, which is
            // resolved inline last.
            default: {
                KoinRegistry registry = (KoinRegistry) obj;
                Parameters parameters = (Parameters) obj2;
                Object iconCache = registry.resolve(TypeKeys.of(IconCache2.class), null, null);
                Object appRepository = registry.resolve(TypeKeys.of(AppRepository.class), null, null);
                Object analyticsTracker = registry.resolve(TypeKeys.of(AnalyticsTracker.class), null, null);
                Object database = registry.resolve(TypeKeys.of(Database.class), null, null);
                Object appsProvider = registry.resolve(TypeKeys.of(AppsProvider.class), null, null);
                Object context = registry.resolve(TypeKeys.of(Context.class), null, null);
                Object emptyMarker = registry.resolve(TypeKeys.of(EmptyMarker.class), null, null);
                Object marker = registry.resolve(TypeKeys.of(Marker2.class), null, null);
                return new IconRepository2((IconCache2) iconCache, (AppRepository) appRepository, (AnalyticsTracker) analyticsTracker, (Database) database, (AppsProvider) appsProvider, (Context) context, (EmptyMarker) emptyMarker, (Marker2) marker, (AppStore) registry.resolve(TypeKeys.of(AppStore.class), null, null));
            }
        }
    }
}
