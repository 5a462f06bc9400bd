/*
 * Gathers what the onboarding flow needs. The navigator must already be an OnboardingState,
 * because the constructor casts it. The result cache is fetched from the global Koin container and
 * packed with the tagged preferences into an OnboardingDependencies. The active flag starts true
 * and changes only through setActive. Of the many constructor arguments, only the ones stored in
 * fields stay with the object.
 */
package app.core;

import android.content.SharedPreferences;

import org.koin.core.context.GlobalContext;

/** Drives the onboarding steps: holds the navigator state, the shared collaborators and whether it is active. */
public final class OnboardingController {
    public final OnboardingState state;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final SharedPreferences preferences;
    public final AppRepository appRepository;
    public final PermissionChecker permissionChecker;
    public final OnboardingDependencies dependencies;
    /**
     * Starts true, so a newly built controller counts as active until setActive(false) is called.
     */
    public boolean active = true;

    public OnboardingController(StackNavigator navigator, kotlinx.coroutines.CoroutineScope scope, SharedPreferences preferences,
            Tagged tagged, AppRepository appRepository, BadgeStore badgeStore, ClockStore clockStore, ThemeProvider themeProvider,
            ListSorter listSorter, IconCache2 iconCache, Object widgetHost, SecondaryItem secondaryItem, Object launcher,
            TimeFormatter timeFormatter, AppUsageInfo mode, InsetsMarker insetsMarker, ConfigSource configSource,
            PermissionChecker permissionChecker, ItemStore itemStore, Object haptics, Marker7 marker, ErrorPolicy errorPolicy,
            AlertDialogs alertDialogs) {
        // Throws ClassCastException at construction if the navigator is not an OnboardingState.
        this.state = (OnboardingState) navigator;
        this.scope = scope;
        this.preferences = preferences;
        this.appRepository = appRepository;
        this.permissionChecker = permissionChecker;
        // Looks up ResultCache by class in the Koin container with no qualifier and no parameters;
        // this needs Koin to be started before the controller is built.
        this.dependencies = new OnboardingDependencies(tagged, (ResultCache) GlobalContext.INSTANCE.get()
                .get(ReflectionHolder.classOf(ResultCache.class), null, null));
    }

    /**
     * Switches the active flag in either direction with no side effects.
     */
    public void setActive(boolean active) {
        this.active = active;
    }
}
