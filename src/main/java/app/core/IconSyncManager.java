/*
 * Connects the icon picker's sheets to preferences and stores. Most collaborators arrive through
 * the constructor, while the launch controller, pack source and voting store are fetched from the
 * global Koin container. postEvent inverts a stored boolean, checkServerConnection remembers the
 * latest mode, and startSyncJob adds a pack row whose click fills a shared handler.
 */
package app.core;

import android.content.SharedPreferences;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

/**
 * Controller of the icon picker's pack and icon-assistant actions: holds the stores the sheets
 * read, keeps the assistant switch in preferences and lists the packs to sync in a sheet.
 */
public final class IconSyncManager {
    private static final String KEY_ASSISTANT_ENABLED = "dralalio.launcher.key.ICON_ASSISTANT_ENABLED";

    /**
     * As the constructor assigns them, scope holds the DrawableProvider, eventBus the
     * CoroutineScope, owner the ClockStore and errorHandler the EmptyMarker.
     */
    public final DrawableProvider scope;
    public final BadgeStore badges;
    public final ClockStore owner;
    public final CoroutineScope eventBus;
    public final EmptyMarker errorHandler;
    public final SharedPreferences preferences;
    public final LaunchController session;
    public final IconPackSource packageManager;
    public final VotingStore scheduler;
    /** Mode of the last requested icon check, null before any. */
    public IconApplyMode applyMode;
    /** Click handler of the icon-assistant preview video row, null when the row has none. */
    public OnItemClick nameFilter;

    /** Dependencies this controller does not keep are taken as plain objects. */
    public IconSyncManager(DrawableProvider drawableProvider, Object iconSource, Object messenger,
            Object pager, Object notifier, Object homeController, Object appRepository,
            Object errorPolicy, BadgeStore badgeStore, ClockStore clockStore, CoroutineScope scope,
            Object iconPackInfo, SharedPreferences preferences, Object updater, Object cleaner,
            EmptyMarker emptyMarker, Object errorReporter, Object iconPackState, Object cache,
            Object resolverService, Object networkGateway, Object routeStore,
            Object themeConfigStore, Object appIndex) {
        this.scope = drawableProvider;
        this.badges = badgeStore;
        this.owner = clockStore;
        this.eventBus = scope;
        this.errorHandler = emptyMarker;
        this.preferences = preferences;
        // GlobalContext.get throws when no Koin application has been started, so this constructor
        // can only run once the container is up. Each of the three types below also needs a
        // definition, or its lookup fails.
        Koin koin = GlobalContext.INSTANCE.get();
        this.session = (LaunchController) koin.get(ReflectionHolder.classOf(LaunchController.class), null, null);
        this.packageManager = (IconPackSource) koin.get(ReflectionHolder.classOf(IconPackSource.class), null, null);
        this.scheduler = (VotingStore) koin.get(ReflectionHolder.classOf(VotingStore.class), null, null);
    }

    /** Flips the icon-assistant switch the navigator's picker shows. */
    public final void postEvent(StackNavigator navigator) {
        // A missing key reads as false, so the first call stores true and the second stores false
        // again.
        boolean enabled = this.preferences.getBoolean(KEY_ASSISTANT_ENABLED, false);
        // apply updates the in-memory values at once and writes to disk in the background, so an
        // immediate read sees the new value.
        this.preferences.edit().putBoolean(KEY_ASSISTANT_ENABLED, !enabled).apply();
    }

    /** Records the mode of the icon check the screen state asked for. */
    public final void checkServerConnection(OnboardingState state, IconApplyMode mode) {
        this.applyMode = mode;
    }

    /** Adds a sheet row for the pack; clicking it hands the pack to the handler. */
    public static void startSyncJob(BottomSheet sheet, PackActionHandler handler, IconSyncManager manager,
            IconPackInfo2 pack) {
        // The pack's id, label and isValid() result are read once, when the row is added, not at
        // click time.
        SheetHelpers.addActionItem(sheet, pack.id, pack.label, null, null,
                (kotlin.jvm.functions.Function3) (host, view, value) -> {
                    // Each click overwrites handler.value with this row's pack and sets flag, so
                    // with several rows the handler holds the pack of the last row clicked.
                    handler.value = pack;
                    handler.flag = true;
                    return Unit.INSTANCE;
                }, pack.isValid(), 12);
    }
}
