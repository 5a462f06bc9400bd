package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.UserHandle;

/**
 * What items are started with: the app's context, scope and services an item needs to launch,
 * and what happens once a launch is done.
 */
public final class ScreenPresenter extends DropEvent {
    /** Touched by the container so the class is loaded before its dependencies are resolved. */
    public static final Object placeholder = new Object();

    public final Context context;
    public final PermissionHelper permissions;
    public final AppRepository appRepository;
    public final DrawerState drawerState;
    public final ErrorReporter errorReporter;
    public final ErrorPolicy errorPolicy;
    /** The launcher-apps wrapper. */
    public final ModelType24 apps;
    /** The default-launcher manager. */
    public final EventHandler manager;
    /** Gives the onboarding state that knows the current screen. */
    public final LazyProvider stateProvider;
    public final ActionStateListener actionState;
    /** The key of the item launched last, which a launched stored shortcut records. */
    public Object lastLaunched;
    public final ActionState launchedState = value -> this.lastLaunched = value;
    public final MetricsConfig settings;
    public final FolderController actionHandler;

    public ScreenPresenter(Context context, kotlinx.coroutines.CoroutineScope scope, SharedPreferences preferences, AppRepository appRepository, ManagedProfileController profileController, CoroutineScopeHolder scopeHolder, AccentProvider accentProvider, ShortcutCoordinator shortcutCoordinator, DrawerState drawerState, ErrorReporter errorReporter, MetricsConfig metricsConfig, Logger logger, ErrorPolicy errorPolicy, ModelType24 apps, PopupHost popupHost, EventHandler manager, ActionStateListener actionStateListener, ClockStore clockStore, FolderController folderController, ItemStore itemStore, RecentAppsController recentAppsController, Tracker tracker, LazyProvider stateProvider) {
        super(scope, stateProvider, tracker);
        this.context = context;
        this.permissions = new PermissionHelper(context);
        this.appRepository = appRepository;
        this.drawerState = drawerState;
        this.errorReporter = errorReporter;
        this.errorPolicy = errorPolicy;
        this.apps = apps;
        this.manager = manager;
        this.stateProvider = stateProvider;
        this.actionState = actionStateListener;
        this.settings = metricsConfig;
        this.actionHandler = folderController;
    }

    /**
     * Called once an item started from screen: a launch from any screen but home returns to the
     * home screen.
     */
    public final void complete(ScreenType screen, Object item, ActionView indicator, int flags) {
        if (screen != ScreenType.HOME) {
            ((OnboardingState) this.stateProvider.getValue()).commitPendingScreen();
        }
    }

    /**
     * An app item is started here, its launcher activity in its own profile with the scale-up
     * options it was started with; other items start themselves before they get here.
     */
    @Override
    public final void onDone(Object item, android.view.View view, ActionView indicator, android.os.Bundle bundle, int flags) {
        if (item instanceof ShortcutItem) {
            ShortcutItem app = (ShortcutItem) item;
            android.graphics.Rect bounds = view == null ? null : DimenUtils.getViewRect(view);
            if (app.profile.handle == null || app.profile.handle.equals(android.os.Process.myUserHandle())) {
                android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_MAIN)
                        .addCategory(android.content.Intent.CATEGORY_LAUNCHER).setComponent(app.packageInfo.component)
                        .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.setSourceBounds(bounds);
                context.startActivity(intent, bundle);
            } else {
                context.getSystemService(android.content.pm.LauncherApps.class).startMainActivity(app.packageInfo.component, app.profile.handle, bounds, bundle);
            }
        }
        complete(((OnboardingState) this.stateProvider.getValue()).getCurrentScreenHost(), item, indicator, flags);
    }

    /** Pauses (quiet mode on) or resumes the profiles of type. */
    public final void updateProfile(Boolean paused, UserProfileType type) {
        ErrorPolicy users = ((LauncherAppsWrapper) this.apps).userRepository;
        for (Object profile : users.getUsers()) {
            if (users.getProfileType((UserHandle) profile) == type) {
                PlatformWrappers.requestQuietMode(users.userManager, paused, (UserHandle) profile);
            }
        }
    }
}
