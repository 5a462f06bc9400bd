package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.ListUpdateCallback;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function2;

/**
 * Definitions that none of the app's module declarations holds, though its classes resolve them:
 * stores asked for by an interface that nothing else binds, and the screen stack with the pieces it
 * is built from.
 */
public final class ScreenBindings implements ObjectFunction {

    @Override
    public Object apply(Object input) {
        Registry registry = (Registry) input;
        StoreBindings.bind(registry);
        SourceBindings.bind(registry);
        ControllerBindings.bind(registry);
        DataBindings.bind(registry);
        SettingBindings.bind(registry);
        WellbeingBindings.bind(registry);
        bindScreen(registry);
        return kotlin.Unit.INSTANCE;
    }

    /** The screen stack and what it is built from. */
    private static void bindScreen(Registry registry) {
        // The screen stack, also looked up as the StackNavigator.
        Binding stack = new Binding(TypeKeys.of(OnboardingState.class), (Function2<Object, Object, Object>) (r, p) -> new OnboardingState(
                get(r, ListUpdateCallback.class), get(r, ItemListView.class), get(r, AppComponents2.class), get(r, SetupState.class),
                get(r, TransitionConfig.class), get(r, PrefsHelper.class), get(r, InsetsMarker.class), get(r, RefreshQueue.class),
                get(r, ScreenDependencies.class), get(r, ItemHolder.class), get(r, ItemBinder.class), get(r, AppRepository.class),
                get(r, ItemFactory.class), get(r, PopupHost.class), get(r, AccessibilityDelegate2.class), get(r, CoroutineScopeHolder.class),
                get(r, Emitter.class)), 1);
        ArgChecks.register(new RegisterAction(registry, DialogMessages.bindAction(stack, registry)), b -> {
            stack.keys = CollectionUtils4.plus((java.util.Collection) stack.keys, TypeKeys.of(StackNavigator.class));
            return kotlin.Unit.INSTANCE;
        });
        // The screen list's changes go to the adapter the list view has then.
        add(registry, ListUpdateCallback.class, (r, p) -> {
            ItemListView list = get(r, ItemListView.class);
            return new ListUpdateCallback() {
                public void onInserted(int position, int count) { list.getAdapter().notifyItemRangeInserted(position, count); }
                public void onRemoved(int position, int count) { list.getAdapter().notifyItemRangeRemoved(position, count); }
                public void onMoved(int from, int to) { list.getAdapter().notifyItemMoved(from, to); }
                public void onChanged(int position, int count, Object payload) { list.getAdapter().notifyItemRangeChanged(position, count, payload); }
            };
        });
        add(registry, ItemListView.class, (r, p) -> new ItemListView(get(r, Context.class), null));
        // Nothing reads the stack's holder; it wraps a view of the application context.
        add(registry, ItemHolder.class, (r, p) -> new ItemHolder(new View(get(r, Context.class))) {
        });
        // Fills the holder with the app entry the query names.
        add(registry, ItemBinder.class, (r, p) -> {
            ManagedProfileController profiles = get(r, ManagedProfileController.class);
            return (ItemBinder) (query, holder, asRequest) -> holder.item = profiles.getAppEntry(query);
        });
        // Nothing calls a member of CoroutineScopeHolder; item callbacks only receive it.
        add(registry, CoroutineScopeHolder.class, (r, p) -> new CoroutineScopeHolder() {
        });
        add(registry, ItemFactory.class, (r, p) -> new ItemFactory());
        // Nothing calls a member of Downloader or LauncherStore; holders only pass them on.
        add(registry, Downloader.class, (r, p) -> new Downloader() {
        });
        add(registry, LauncherStore.class, (r, p) -> new LauncherStore() {
        });
        // The shown-shortcut registry, which the stack registers with.
        add(registry, PrefsHelper.class, (r, p) -> get(r, Tagged.class));
        add(registry, EventLogger.class, (r, p) -> get(r, AnalyticsTracker.class));
        // The permission checker the container makes as the EventSource3.
        add(registry, PermissionChecker.class, (r, p) -> get(r, EventSource3.class));
        add(registry, AppComponents2.class, (r, p) -> new AppComponents2(get(r, kotlinx.coroutines.CoroutineScope.class),
                get(r, AppRepository.class), get(r, IconCache.class), get(r, AppUsageInfo.class), get(r, MetricsConfig.class),
                get(r, AccessibilityDelegate2.class), get(r, Context.class), get(r, SharedPreferences.class), get(r, LauncherStore.class),
                get(r, Tagged.class), get(r, BadgeStore.class), get(r, ClockStore.class), get(r, ColorStore.class), get(r, PopupFactory.class),
                get(r, InsetsMarker.class), get(r, Marker7.class), get(r, AppStore.class), get(r, Dispatcher.class)));
        add(registry, SetupState.class, (r, p) -> new SetupState(get(r, FavoritesState.class), get(r, ConfigSource.class), get(r, ResultCache.class)));
        add(registry, TransitionConfig.class, (r, p) -> new TransitionConfig(get(r, EditorScope.class), get(r, Marker7.class),
                get(r, InsetsMarker.class), get(r, SearchDependencies.class), get(r, MetricsConfig.class), get(r, BadgeStore.class),
                get(r, SearchDataSource.class)));
        // The same values the search controller's definition passes; its untyped slots stay null there too.
        add(registry, SearchDependencies.class, (r, p) -> new SearchDependencies(get(r, Context.class), get(r, AppDatabase.class),
                get(r, Tagged.class), null, get(r, ErrorPolicy.class), get(r, ItemStore.class), null, null, null, null, get(r, MetricsConfig.class),
                get(r, EventHandler.class), get(r, ErrorReporter.class), null, get(r, NetworkGateway.class), null, get(r, BadgeStore.class),
                get(r, ErrorScreen.class), get(r, HelpItemFactory.class), get(r, Owner.class), get(r, FeatureB.class), get(r, Marker7.class)));
        // The search sheet's sources, its sheet opened through the app-wide popup holder; the contact row has a title and no icon.
        add(registry, SearchDataSource.class, (r, p) -> new SearchDataSource(get(r, SharedPreferences.class), get(r, AppRepository.class),
                get(r, PermissionChecker.class), get(r, IntegrationSettings.class), null, get(r, Context.class).getText(R.string.contact_search)));
        // An item's popup lists the shortcuts of its activity (none for an item without one); its entries are its
        // notifications, styled plainly with their actions.
        add(registry, RelatedItemSource.class, (r, p) -> {
            ShortcutProvider shortcuts = get(r, ShortcutProvider.class);
            return (RelatedItemSource) owner -> owner.query == null ? java.util.Collections.<AbstractIconItem>emptyList()
                    : (java.util.List<AbstractIconItem>) KoinGlobals.queryShortcuts(shortcuts, owner, 0);
        });
        // An app's shortcuts as LauncherApps reports them, loaded as the item repository's shortcut items are.
        add(registry, ShortcutProvider.class, (r, p) -> {
            LoaderConfig loaders = new LoaderConfig(get(r, RetryPolicy.class), get(r, Reporter.class), get(r, RequestHandler.class));
            return new ShortcutProvider(get(r, ErrorPolicy.class), get(r, IntegrationSettings.class), get(r, LayoutRepository.class),
                    loaders, loaders, new LauncherShortcutAdapter(get(r, LauncherAppsWrapper.class), get(r, ErrorPolicy.class)));
        });
        add(registry, PopupDataSource.class, (r, p) -> new NotificationEntrySource(get(r, IconCache2.class), get(r, PopupConfig.class)));
        add(registry, PopupConfig.class, (r, p) -> new PopupConfig(get(r, IconCache2.class), 0, new int[0], true));
        add(registry, RefreshRegistry.class, (r, p) -> new RefreshRegistry());
        // A queued refresh reloads the whole app list in the app scope.
        add(registry, RefreshRequest.class, (r, p) -> new RefreshRequest(new ReloadTask(get(r, LauncherAppsWrapper.class), null),
                get(r, kotlinx.coroutines.CoroutineScope.class)));
        add(registry, RefreshQueue.class, (r, p) -> new RefreshQueue(get(r, RefreshRegistry.class), get(r, kotlinx.coroutines.CoroutineScope.class),
                get(r, RefreshRequest.class), get(r, OnboardingManager.class)));
        add(registry, ScreenDependencies.class, (r, p) -> new ScreenDependencies(get(r, EditorScope.class), get(r, InsetsMarker.class),
                get(r, SharedPreferences.class), get(r, Downloader.class), get(r, IconLoader.class), get(r, GestureConfig.class),
                get(r, EventLogger.class), get(r, kotlinx.coroutines.CoroutineScope.class), get(r, AppRepository.class)));
        // What the screen definitions below are built from; the first keys name instances other definitions make.
        add(registry, Cache.class, (r, p) -> get(r, CacheInvalidator.class));
        add(registry, WidgetHost.class, (r, p) -> get(r, FavoritesState.class));
        add(registry, ResolverService.class, (r, p) -> new AccountSyncer(get(r, ProfileStore.class), get(r, Cache.class),
                get(r, SimilarAppDao.class), get(r, AnalyticsTracker.class), get(r, AuthClient.class), get(r, SharedPreferences.class),
                get(r, AppSyncStore.class), get(r, TokenStore.class), get(r, RemoteService.class)));
        add(registry, SimilarAppDao.class, (r, p) -> new SimilarAppDao(get(r, dralalio.launcher.savesystem.Database.class)));
        add(registry, AuthClient.class, (r, p) -> new AuthClient(get(r, SharedPreferences.class)));
        add(registry, AppSyncStore.class, (r, p) -> new AppSyncStore(get(r, SharedPreferences.class)));
        add(registry, TokenStore.class, (r, p) -> new TokenStore());
        add(registry, Notifier.class, (r, p) -> new Notifier());
        // The theme manager, which callers of ThemeProvider cast to.
        add(registry, ThemeProvider.class, (r, p) -> get(r, dralalio.launcher.theming.ThemeManager.class));
        // Nothing calls a member of these; their holders only keep or pass them on.
        add(registry, AccentProvider.class, (r, p) -> new AccentProvider() {
        });
        add(registry, ListSorter.class, (r, p) -> new ListSorter() {
        });
        add(registry, Haptics.class, (r, p) -> new Haptics() {
        });
        add(registry, Cleaner.class, (r, p) -> new Cleaner() {
        });
        add(registry, FavoritesSource.class, (r, p) -> new FavoritesSource() {
        });
        add(registry, Updater.class, (r, p) -> new Updater() {
        });
        add(registry, AppIndex.class, (r, p) -> new AppIndex() {
        });
        add(registry, Query.class, (r, p) -> new Query() {
        });
        add(registry, Pager.class, (r, p) -> new Pager() {
        });
        add(registry, Owner.class, (r, p) -> new Owner() {
        });
        add(registry, Logger.class, (r, p) -> new Logger() {
        });
        add(registry, Launcher.class, (r, p) -> new Launcher());
        // The home screen, the stack's first screen; the tip cards that notice providers raise reach it.
        add(registry, HomeFragment.class, (r, p) -> {
            HomeFragment home = new HomeFragment(get(r, EditorScope.class), get(r, BluetoothAudioMonitor.class), get(r, FeatureA.class));
            home.items2.add(clockRow(r, home));
            get(r, ItemRepository.class).observers.register(home);
            WellbeingBindings.tipProviders(r);
            ConfigStore2 tips = get(r, ConfigStore2.class);
            tips.callback = home;
            // Tips raised before the home screen existed show from its start.
            for (Object entry : tips.pending) {
                PendingEntry pending = (PendingEntry) entry;
                home.items2.add(0, pending.settings.createTutorial(pending.kind, new TipRequest(home.context, pending, home.colorScheme, 25)));
            }
            return home;
        });
        // The home screen's button: the status its view model renders and the activity shows.
        add(registry, BadgeHolder.class, (r, p) -> new BadgeHolder());
        alias(registry, FabRenderer.class, BadgeHolder.class);
        // No definition makes an EventSink or IconResolver; nothing in the view model reads them.
        add(registry, FabViewModel.class, (r, p) -> {
            HomeFragment home = get(r, HomeFragment.class);
            return new FabViewModel(home, home, get(r, kotlinx.coroutines.CoroutineScope.class), get(r, AppRepository.class), null,
                    get(r, AppUsageInfo.class), get(r, MetricsConfig.class), get(r, AccessibilityDelegate2.class), get(r, Context.class),
                    get(r, SharedPreferences.class), get(r, FabRenderer.class), get(r, Tagged.class), get(r, BadgeStore.class),
                    get(r, ClockStore.class), null, get(r, PopupFactory.class), get(r, InsetsMarker.class), get(r, AppStore.class),
                    get(r, SettingsStore.class), get(r, Dispatcher.class));
        });
        // The apps of the headphone music section, in order; it starts with none chosen.
        add(registry, ShortcutListSource.class, (r, p) -> {
            ShownShortcutList apps = new ShownShortcutList(new java.util.ArrayList<>());
            return (ShortcutListSource) () -> apps;
        });
        // What the monitor's permission prompt screen is opened with.
        add(registry, ResourceSource.class, (r, p) -> (ResourceSource) () -> get(r, ResultCache.class));
        add(registry, BluetoothAudioMonitor.class, (r, p) -> new BluetoothAudioMonitor(get(r, PrefsHelper.class), get(r, ShortcutListSource.class),
                get(r, Context2.class), get(r, Context.class), get(r, kotlinx.coroutines.CoroutineScope.class), get(r, BadgeStore.class),
                get(r, ClockStore.class), get(r, ItemStore.class), get(r, LifecycleEventDispatcher.class), get(r, StackNavigator.class),
                get(r, ConfigStore2.class), get(r, DataSource.class), get(r, ResourceSource.class), get(r, dralalio.launcher.theming.ThemeManager.class)));
        // Screen definitions that only ActionFactory's cases build.
        registry.add(new BindingAction(new Binding(TypeKeys.of(ScreenPresenter.class), new ActionFactory(1), 1)));
        registry.add(new BindingAction(new Binding(TypeKeys.of(OnboardingController.class), new ActionFactory(2), 1)));
        registry.add(new BindingAction(new Binding(TypeKeys.of(ItemQueryController.class), new ActionFactory(3), 1)));
        registry.add(new BindingAction(new Binding(TypeKeys.of(IconSyncManager.class), new ActionFactory(4), 1)));
        registry.add(new BindingAction(new Binding(TypeKeys.of(ConfigSource.class), new ActionFactory(6), 1)));
    }

    /** The home screen's clock row, sized and shown as the favorites header says; its agenda lists the calendar events going on now (pro). */
    static ClockAgendaItem clockRow(Object r, HomeFragment home) {
        Context context = get(r, Context.class);
        TimeFormatter clock = get(r, TimeFormatter.class);
        AgendaHost agenda = new AgendaHost(home, get(r, PermissionChecker.class), get(r, PermissionRequester.class), get(r, kotlinx.coroutines.CoroutineScope.class),
                get(r, SharedPreferences.class), get(r, BadgeStore.class));
        ((ClockFormatter) clock).listeners.items.add(agenda);
        agenda.weatherStore = get(r, WeatherStore.class);
        agenda.weatherStore.agendaHost = agenda;
        agenda.events = new CalendarEventsController(agenda, kotlinx.coroutines.CoroutineScopeKt.MainScope(), context, get(r, SharedPreferences.class),
                get(r, EventSource3.class), clock, get(r, CalendarSource.class), get(r, ConfigStore2.class), get(r, BadgeStore.class), get(r, ThemeSettings.class));
        DragEvent header = (DragEvent) get(r, SecondaryItem.class);
        ActionRouter sheetHost = state -> new PrefsHost(context, get(r, SharedPreferences.class), get(r, BadgeStore.class), get(r, ClockStore.class),
                header, get(r, Emitter.class), state.appRepository);
        return new ClockAgendaItem(header.showCalendar, header.showClock, !(header.showBattery || header.weatherEnabled), header.computeHomePadding(header.topPadding),
                get(r, OnboardingState.class), context, agenda, clock, new ListenerSource(), header, kotlin.LazyKt.lazy(() -> new ContextProvider(context)), sheetHost);
    }

    /** ServiceRegistry's PopupHost definition: the home screen's item popup host. */
    static Object popupHost(Object r, Object p) {
        return new ItemPopupHost(get(r, RelatedItemSource.class), get(r, PopupDataSource.class), get(r, IconCache2.class), get(r, AppRepository.class));
    }

    /** Binds key to one shared instance that factory makes; the part files bind through these too. */
    static void add(Registry registry, Class<?> key, Function2<Object, Object, Object> factory) {
        add(registry, key, 1, factory);
    }

    static void add(Registry registry, Class<?> key, int kind, Function2<Object, Object, Object> factory) {
        registry.add(new BindingAction(new Binding(TypeKeys.of(key), factory, kind)));
    }

    /** Binds key to the instance that source resolves to. */
    static void alias(Registry registry, Class<?> key, Class<?> source) {
        add(registry, key, (r, p) -> get(r, source));
    }

    static <T> T get(Object registry, Class<T> type) {
        return ((KoinRegistry) registry).resolve(TypeKeys.of(type), null, null);
    }
}
