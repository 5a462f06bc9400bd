/*
 * Turns one integer into one constructor call, so a single Factory class can stand for many
 * registry definitions. On each call, create casts the registry argument to KoinRegistry and looks
 * up every constructor argument by the TypeKeys key of its class. It then returns a newly built
 * instance. The kind is fixed when the factory is made and picks the branch every time. Several
 * branches ask for types that other branches build, such as HomeScreenState, ShareSettings,
 * ScreenState, RecentsController and ScrollbarController, so those lookups need the registry to
 * hold definitions for them.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.theming.ColorPalette;

/**
 * Definition factory: builds the object selected by {@code kind}, resolving each of its
 * dependencies from the registry in turn.
 */
public final class ServiceFactory implements Factory {

    /**
     * Chooses the branch in create on every call. Values 0 through 28 each select a listed case.
     * Any other value, negative ones included, selects the default SortStore branch. Because the
     * field is final, one factory instance always builds the same type.
     */
    public final int kind;

    /**
     * Accepts any int without checking it. An out-of-range value is not rejected here; it later
     * sends create to the default branch, so a factory made with kind 99 returns a SortStore.
     */
    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Builds a new object with new on every call and keeps nothing between calls. The registry
     * argument must be a KoinRegistry, or the first cast throws ClassCastException before any
     * lookup runs. Each lookup passes a TypeKeys key followed by two nulls. Java evaluates
     * constructor arguments left to right, so dependencies are fetched in parameter order, and a
     * lookup that throws stops the later ones before anything is constructed.
     */
    @Override
    public Object create(Object registry, Object params) {
        // Every branch returns directly, so no case falls through into the next, even where a case
        // has no braces.
        switch (kind) {
            case 0:
                // RetryPolicy is the only lookup. Its result is handed straight to the wrapper's
                // constructor.
                return new SheetHolderWrapper(((KoinRegistry) registry).get(TypeKeys.keyOf(RetryPolicy.class), null, null));
            case 1: // MainViewModel
                // Seven lookups in the constructor's parameter order. EditorScope,
                // ManagedProfileController, ErrorReporter and Marker2 are also requested by other
                // branches; whether they share instances depends on how the registry defines those
                // types.
                return new MainViewModel(
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(SettingsStore.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(ThemeStore.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(EditorScope.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(ManagedProfileController.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(FavoritesState.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(ErrorReporter.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(Marker2.class), null, null)
                );
            case 2: // SyncController
                // Three lookups. EditorScope comes first here, just as it does for
                // FolderController in case 7.
                return new SyncController(
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(EditorScope.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(LinkStore.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(ExtraMarker.class), null, null)
                );
            case 3: { // ImportController
                // Resolved in this order, but passed to the constructor in a different one.
                GestureHelper gestureHelper = ((KoinRegistry) registry).get(TypeKeys.keyOf(GestureHelper.class), null, null);
                AppUsageInfo appUsageInfo = ((KoinRegistry) registry).get(TypeKeys.keyOf(AppUsageInfo.class), null, null);
                AppsProvider appsProvider = ((KoinRegistry) registry).get(TypeKeys.keyOf(AppsProvider.class), null, null);
                IconCache2 iconCache = ((KoinRegistry) registry).get(TypeKeys.keyOf(IconCache2.class), null, null);
                // Values go in as appUsageInfo, gestureHelper, iconCache, appsProvider. Reordering
                // the local lookups above changes only the order of registry calls, not which
                // value reaches which parameter.
                return new ImportController(appUsageInfo, gestureHelper, iconCache, appsProvider);
            }
            case 4: // HomeScreenState
                // HomeScreenState is itself looked up by case 5, so this definition must resolve
                // before that wrapper can be built.
                return new HomeScreenState(
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(SavedState.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(WidgetStore.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(TimeFormatter.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(CoroutineScopeHolder.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(ThumbnailCache.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(LayoutStore.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(AccessibilityDelegate2.class), null, null)
                );
            case 5:
                // Depends on HomeScreenState, the type case 4 constructs. The registry must be
                // able to supply one before this holder can exist.
                return new DelegateHolder(((KoinRegistry) registry).get(TypeKeys.keyOf(HomeScreenState.class), null, null));
            case 6:
                // Case 15 performs the same construction from SettingsSource, so two kinds produce
                // a SettingsWrapper.
                return new SettingsWrapper(((KoinRegistry) registry).get(TypeKeys.keyOf(SettingsSource.class), null, null));
            case 7: // FolderController
                // Two lookups, EditorScope then FolderStore, in constructor order.
                return new FolderController(
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(EditorScope.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(FolderStore.class), null, null)
                );
            case 8: // DrawerState
                // Shares six of its seven lookups with PagerState in case 11, in the same
                // positions. Only the second argument differs: ScopeHolder here, IconPackInfo
                // there.
                return new DrawerState(
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(IconEditorNavigator.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(ScopeHolder.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(ActionHandler.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(IconCache.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(HelpItemFactory.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(Marker7.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(EditorScope.class), null, null)
                );
            case 9:
                // StackNavigator, looked up first here, is also requested by case 21 and the
                // default branch.
                return new TriadHolder(
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(StackNavigator.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(SecondaryItem.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(TertiaryItem.class), null, null)
                );
            case 10:
                // The largest branch, with eleven lookups. The first key is the kotlinx.coroutines
                // CoroutineScope interface, written fully qualified because it is not imported.
                // Several of these keys, BadgeStore and ClockStore among them, recur in cases 12
                // to 14.
                return new MainPresenter(
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(kotlinx.coroutines.CoroutineScope.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(Marker2.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(Tagged.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(PopupFactory.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(ColorPalette.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(MarkerInterface.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(BadgeStore.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(ClockStore.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(NotificationStore.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(DiagnosticsStore.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(LocaleStore.class), null, null)
                );
            case 11:
                // Matches the DrawerState lookups of case 8, except for IconPackInfo in the second
                // position.
                return new PagerState(
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(IconEditorNavigator.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(IconPackInfo.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(ActionHandler.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(IconCache.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(HelpItemFactory.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(Marker7.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(EditorScope.class), null, null)
                );
            case 12:
                // Ten lookups. The resulting ShareSettings is later requested by case 13, so a
                // change to this constructor's dependencies affects that branch's resolution too.
                return new ShareSettings(
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(TimeFormatter.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(kotlinx.coroutines.CoroutineScope.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(BadgeStore.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(InsetsMarker.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(EventSource3.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(ModelType19.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(ErrorReporter.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(QuickSettings.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(ClockStore.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(AccessibilityDelegate2.class), null, null)
                );
            case 13:
                // Takes ShareSettings, built by case 12, as its last argument. ScrollbarController
                // in turn is a lookup of the default branch, making it a middle link in that
                // chain.
                return new ScrollbarController(
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(SavedState.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(BadgeStore.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(TimeFormatter.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(ShareSettings.class), null, null)
                );
            case 14:
                // Nine lookups, including Android's Context and SharedPreferences, which cases 16,
                // 18, 25 and 26 also request.
                return new LauncherSettings(
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(kotlinx.coroutines.CoroutineScope.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(Context.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(SharedPreferences.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(EventSource3.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(TimeFormatter.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(ThemeMode.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(ConfigStore2.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(BadgeStore.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(ThemeSettings.class), null, null)
                );
            case 15:
                // Identical to case 6: a SettingsWrapper over the registry's SettingsSource.
                return new SettingsWrapper(((KoinRegistry) registry).get(TypeKeys.keyOf(SettingsSource.class), null, null));
            case 16:
                // Mixes Android Context and SharedPreferences with the app's Repository and
                // AppsProvider. AppsProvider is also fetched by cases 3 and 26.
                return new WidgetEnvironment(
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(Context.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(SharedPreferences.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(Repository.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(AppsProvider.class), null, null)
                );
            case 17:
                // Two lookups, ShortcutDao then ModelType24, in constructor order.
                return new AppListModel(
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(ShortcutDao.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(ModelType24.class), null, null)
                );
            case 18: {
                // Preferences are resolved first, but the constructor takes the context first.
                SharedPreferences preferences = ((KoinRegistry) registry).get(TypeKeys.keyOf(SharedPreferences.class), null, null);
                Context context = ((KoinRegistry) registry).get(TypeKeys.keyOf(Context.class), null, null);
                // The constructor receives context then preferences, opposite to the lookup order
                // above.
                return new SearchIndex(context, preferences);
            }
            case 19:
                // ThumbnailCache built here is requested by HomeScreenState in case 4.
                return new ThumbnailCache(
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(InsetsMarker.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(IconCache.class), null, null)
                );
            case 20:
                // ErrorLogger takes a single Defaults2 dependency.
                return new ErrorLogger(((KoinRegistry) registry).get(TypeKeys.keyOf(Defaults2.class), null, null));
            case 21:
                // Looks up ScreenState, which case 23 constructs, so that definition must resolve
                // first. StackNavigator is also used by case 9 and the default branch.
                return new ChangelogController(
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(ScreenContext.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(ScreenState.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(EventHandler.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(StackNavigator.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(InviteAcceptor.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(AlertDialogs.class), null, null)
                );
            case 22:
                // Six lookups. ScreenContext and EventHandler also lead the ChangelogController
                // branch above.
                return new AppearanceController(
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(ScreenContext.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(WallpaperStore.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(EventHandler.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(ColorStore.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(TransitionStore.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(BackupTarget.class), null, null)
                );
            case 23:
                // Four lookups. The built ScreenState is the second argument of
                // ChangelogController in case 21.
                return new ScreenState(
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(EditorScope.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(AppStore.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(CategoryStore.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(AccessibilityDelegate2.class), null, null)
                );
            case 24:
                // Only the Messenger lookup. Case 26 also asks for a Messenger.
                return new MessengerHolder(((KoinRegistry) registry).get(TypeKeys.keyOf(Messenger.class), null, null));
            case 25:
                // Database comes from the imported savesystem package and SharedPreferences from
                // Android, in that constructor order.
                return new PreferenceMigrator(
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(Database.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(SharedPreferences.class), null, null)
                );
            case 26:
                // Six lookups in constructor order, ending with SharedPreferences.
                return new MenuSource(
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(ManagedProfileController.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(AppsProvider.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(ReminderStore.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(Messenger.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(Marker2.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(SharedPreferences.class), null, null)
                );
            case 27: {
                // The dependencies are resolved but not passed to the constructor.
                EditorScope editorScope = ((KoinRegistry) registry).get(TypeKeys.keyOf(EditorScope.class), null, null);
                GridItemSource gridItemSource = ((KoinRegistry) registry).get(TypeKeys.keyOf(GridItemSource.class), null, null);
                BadgeStore badgeStore = ((KoinRegistry) registry).get(TypeKeys.keyOf(BadgeStore.class), null, null);
                GridLayoutConfig gridLayoutConfig = ((KoinRegistry) registry).get(TypeKeys.keyOf(GridLayoutConfig.class), null, null);
                HelpItemFactory helpItemFactory = ((KoinRegistry) registry).get(TypeKeys.keyOf(HelpItemFactory.class), null, null);
                return new GridState();
            }
            case 28:
                // The RecentsController built here is the first argument of SortStore in the
                // default branch.
                return new RecentsController(
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(SavedState.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(IconStore.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(IconEditorNavigator.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(DialogState.class), null, null)
                );
            // Catches every kind not matched above: 29 and higher, and every negative value. For
            // example, kind -1 lands here and returns a SortStore built from RecentsController
            // (case 28), StackNavigator, Marker2 and ScrollbarController (case 13).
            default:
                return new SortStore(
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(RecentsController.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(StackNavigator.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(Marker2.class), null, null),
                    ((KoinRegistry) registry).get(TypeKeys.keyOf(ScrollbarController.class), null, null)
                );
        }
    }
}
