/*
 * Registers one factory per key in the registry through ScreenBindings.add. Each factory is a
 * lambda that gets the registry as r and looks up what it needs with get. Those get calls sit
 * inside the lambdas, so bind itself builds nothing, and a binding may name keys that are added
 * further down. Many keys only forward to another key's binding, so they resolve to whatever get
 * returns for that key. Others build a new object each time their lambda runs, and several return
 * empty implementations of an interface.
 */
package app.core;

import static app.core.ScreenBindings.add;
import static app.core.ScreenBindings.get;

import android.content.Context;
import android.content.SharedPreferences;


/** Part of {@link ScreenBindings}: definitions for keys that no module declaration binds. */
final class SettingBindings {

    private SettingBindings() {
    }

    /**
     * No get call here runs during bind. Every lookup sits inside a lambda and runs only when that
     * lambda does.
     */
    static void bind(Registry registry) {
        // What the privacy, analytics and wellbeing settings act on; its dispatcher shows their sheets.
        add(registry, SettingsHost.class, (r, p) -> new DefaultSettingsHost(get(r, Context.class), get(r, AppListRepository.class),
                get(r, OnboardingManager.class), get(r, AnalyticsManager.class), get(r, AppRepository.class), get(r, SharedPreferences.class)));
        // Forwards to the SettingsHost binding, so a GuideController request yields the same
        // object that get returns for SettingsHost.
        add(registry, GuideController.class, (r, p) -> get(r, SettingsHost.class));
        // The wallpaper collections screen's manifest, loaded from the wallpaper host the settings name.
        add(registry, dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest.Source.class,
                (r, p) -> new dralalio.launcher.theming.wallpapers.WallpaperCollectionClient(get(r, SharedPreferences.class)));
        add(registry, DefaultLauncherStatus.class, (r, p) -> new DefaultLauncherStatus(get(r, Context.class), get(r, SharedPreferences.class),
                get(r, AppStore.class)));
        // The zone is fixed when this clock is made. A later change of the device's default zone
        // is not seen through this instance.
        add(registry, java.time.Clock.class, (r, p) -> java.time.Clock.systemDefaultZone());
        add(registry, CalendarSource.class, (r, p) -> new CalendarSource(get(r, Context.class), get(r, SharedPreferences.class)));
        // Events go to the analytics tracker; the stats are the Pro state of the entitlement store.
        add(registry, Analytics.class, (r, p) -> {
            AnalyticsTracker tracker = get(r, AnalyticsTracker.class);
            LayoutRepository pro = get(r, LayoutRepository.class);
            return new Analytics() {
                public void logEvent(String name) { tracker.logEvent(name); }
                public LayoutRepository.State getStats() { return pro.getState(); }
            };
        });
        // The LinkStore key further down forwards to this binding instead of building its own
        // links object.
        add(registry, InviteRepository.class, (r, p) -> new InviteLinks(get(r, AppStore.class), get(r, SharedPreferences.class)));
        // The icon filter that changes nothing.
        add(registry, Filter.class, (r, p) -> EmptyFilter.INSTANCE);
        add(registry, Storage.class, (r, p) -> new ContextStorage(get(r, Context.class)));
        // The clock text, which notifies tick listeners; the search index of the launcher's items.
        add(registry, Ticker.class, (r, p) -> get(r, TimeFormatter.class));
        // Both keys forward to other bindings, so no new object is built for Ticker or Indexer.
        add(registry, Indexer.class, (r, p) -> get(r, SearchIndex.class));
        // The wallpaper controller's slot: the max icon size, as the icon provider builds it with.
        add(registry, Integer.class, (r, p) -> get(r, IconCache.class).getMaxIconSize());
        // No remote service is connected here; the account syncer only keeps it, and a call reaches a local binder.
        add(registry, RemoteService.class, (r, p) -> new RemoteServiceProxy(new android.os.Binder(), null, 0));
        // Nothing calls a member of these; their holders only keep them.
        add(registry, ResourceSet.class, (r, p) -> new ResourceSet() {
        });
        add(registry, IconStore.class, (r, p) -> new IconStore() {
        });
        add(registry, AccountStore.class, (r, p) -> new AccountStore() {
        });
        add(registry, Sender0.class, (r, p) -> new Sender0() {
        });
        add(registry, Rearranger.class, (r, p) -> new Rearranger() {
        });
        add(registry, ExtraMarker.class, (r, p) -> new ExtraMarker() {
        });
        add(registry, Scanner.class, (r, p) -> new Scanner() {
        });
        // The flags stores: onboarding flags (also the feature flags), entitlement email addresses, invite links.
        add(registry, DataSource.class, (r, p) -> get(r, OnboardingManager.class));
        add(registry, ModelType19.class, (r, p) -> get(r, OnboardingManager.class));
        add(registry, Picker.class, (r, p) -> get(r, EmailApi.class));
        add(registry, LinkStore.class, (r, p) -> get(r, InviteRepository.class));
        // The home grid's store; usage events go to the analytics tracker.
        add(registry, LayoutStore.class, (r, p) -> get(r, GridStore.class));
        // LayoutStore and GridItemSource both forward to GridStore. Telemetry forwards to the same
        // tracker that the Analytics adapter wraps.
        add(registry, GridItemSource.class, (r, p) -> get(r, GridStore.class));
        add(registry, Telemetry.class, (r, p) -> get(r, AnalyticsTracker.class));
        // Looks up the database binding first, and the repository receives only that database's
        // appDao.
        add(registry, CategoryStore.class, (r, p) -> new AppCategoryRepository(get(r, dralalio.launcher.savesystem.Database.class).appDao()));
        // Icons with the app context; activity icons from the launcher apps at the icon provider's density.
        add(registry, IconLoader.class, (r, p) -> new IconLoader(get(r, Context.class), get(r, ModelType24.class), get(r, IconCache.class)));
        // The account backend answers the verifier's sender lookup; the tag holds the popup host and the verifier.
        add(registry, MainDialogPresenter.class, (r, p) -> (MainDialogPresenter) get(r, AccountService.class));
        add(registry, Tag.class, (r, p) -> new DefaultTag(get(r, AppRepository.class), get(r, EmailVerifier.class)));
        // Icon specs drawn in the generated icon style; the retriever's cache lives in the files directory.
        add(registry, AnyconStore.class, (r, p) -> new AnyconRenderer(get(r, IconCache.class)));
        // This lambda builds its own ContextStorage, so the Storage and Storage3 keys never share
        // one instance.
        add(registry, Storage3.class, (r, p) -> new ContextStorage(get(r, Context.class)));
        // The settings a component bundle keeps: the shared in-memory settings store.
        add(registry, SettingsModel.class, (r, p) -> get(r, SettingsStore.class));
        // Dialogs go through the app-wide popup holder; the activity showing popups builds them.
        add(registry, DialogController.class, (r, p) -> new DialogControllerImpl(get(r, AppRepository.class)));
        // Nothing calls a member of these either and no class plays their role; their holders only keep them.
        add(registry, SyncListener.class, (r, p) -> new SyncListener() {
        });
        add(registry, QuickSettings.class, (r, p) -> new QuickSettings() {
        });
        add(registry, WidgetSettings.class, (r, p) -> new WidgetSettings() {
        });
        add(registry, GridLayoutConfig.class, (r, p) -> new GridLayoutConfig() {
        });
        // The built-in icon pack's items, icon settings' changes, stored icons and stickers: one store.
        add(registry, AnyconData.class, (r, p) -> new AnyconData(get(r, SharedPreferences.class), get(r, IconCache.class)));
        add(registry, AnyconSource.class, (r, p) -> get(r, AnyconData.class));
        add(registry, AnyconSettings.class, (r, p) -> get(r, AnyconData.class));
        add(registry, AnyconPackStore.class, (r, p) -> get(r, AnyconData.class));
        add(registry, StickerLoader.class, (r, p) -> get(r, AnyconData.class));
        // The selected icon pack, as the icon pack repository stores it.
        add(registry, IconPackInfo.class, (r, p) -> IconPackRepository.describe(get(r, IconPackRepository.class).current()));
        // Nothing calls a member of these and no class plays their role; their holders only keep them.
        add(registry, FeatureProvider.class, (r, p) -> new FeatureProvider() {
        });
        add(registry, CallbackRegistry.class, (r, p) -> new CallbackRegistry() {
        });
        // Icon pack previews: the visible items, drawn by the icon loader (the item repository is the Marker2 definition).
        add(registry, IconPackState.class, (r, p) -> new IconPackPreview((ItemRepository) get(r, Marker2.class), get(r, IconLoader.class)));
        // The item model store is the launcher model; the palette source is the theme manager.
        add(registry, ModelStore.class, (r, p) -> get(r, LauncherModel.class));
        add(registry, Palette.class, (r, p) -> get(r, dralalio.launcher.theming.ThemeManager.class));
        // The shown notifications: the listener service takes this same store from the container.
        add(registry, NotificationStore.class, (r, p) -> new NotificationStore(new ActiveNotifications()));
        add(registry, EditPosterModalBinder.class, (r, p) -> new EditPosterModalBinder(get(r, DialogController.class)));
        // Nothing calls a member of these and no class plays their role; their holders only keep them.
        add(registry, AppMarker7.class, (r, p) -> new AppMarker7() {
        });
        add(registry, ReminderStore.class, (r, p) -> new ReminderStore() {
        });
        add(registry, Validator.class, (r, p) -> new Validator() {
        });
        add(registry, MarkerInterface.class, (r, p) -> new MarkerInterface() {
        });
        add(registry, DiagnosticsStore.class, (r, p) -> new DiagnosticsStore() {
        });
        // What the backup manager needs next: its export dialogs' handler and the activity's permission prompt.
        add(registry, ExportActionHandler.class, (r, p) -> new ExportActionHandlerImpl(get(r, DialogController.class)));
        // The handler uses the same DialogController binding as the poster binder, and the
        // requester launches through the ActivityLauncher binding.
        add(registry, PermissionRequester.class, (r, p) -> new PermissionRequesterImpl(get(r, ActivityLauncher.class)));
        // What the app component needs next: the platform flags and the save system's collaborators.
        add(registry, FeatureFlags.class, (r, p) -> new FeatureFlags());
        // Its Validator is the empty implementation registered above. Its Marker2 is the same
        // binding that the icon pack preview and the drawer holder use.
        add(registry, SaveSystemContext.class, (r, p) -> new SaveSystemContext(get(r, Validator.class), get(r, dralalio.launcher.savesystem.Database.class),
                get(r, Marker2.class), get(r, AppsProvider.class), get(r, ModelType24.class)));
        // Nothing calls a member of these and no class plays their role; the app component and page controller only keep them.
        add(registry, FeatureConfig.class, (r, p) -> new FeatureConfig() {
        });
        add(registry, RouteTable.class, (r, p) -> new RouteTable() {
        });
        add(registry, SyncQueue.class, (r, p) -> new SyncQueue() {
        });
        add(registry, ThemeHolder.class, (r, p) -> new ThemeHolder() {
        });
        add(registry, ClockSettings.class, (r, p) -> new ClockSettings() {
        });
        add(registry, FetchFlags.class, (r, p) -> new FetchFlags() {
        });
        // The drawer's items: the item repository (the Marker2 definition) held as one value.
        add(registry, ScopeHolder.class, (r, p) -> new ScopeHolder(get(r, Marker2.class)));
        // Nothing calls a member of these and no class plays their role; the recents controller and result cache only keep them.
        add(registry, DialogState.class, (r, p) -> new DialogState() {
        });
        add(registry, EventRouter.class, (r, p) -> new EventRouter() {
        });
        add(registry, SharedConstants.class, (r, p) -> new SharedConstants() {
        });
        // Started apps are kept as the popup host's last launch, which its popups read back.
        add(registry, Tracker.class, (r, p) -> get(r, PopupHost.class));
    }
}
