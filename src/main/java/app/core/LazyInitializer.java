/*
 * getValue2 turns the kind into a class and asks the owner's component scope for the instance
 * bound to that class, doing the lookup again on every call. The two constructors differ in
 * argument order: kind-first keeps the kind as given, and owner-first shifts it into the settings
 * range.
 */
package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.theming.ThemeManager;

/**
 * Builds the lazily made values of the launcher's activities by looking each up in the dependency
 * container when it is first read. For a {@link BaseLauncherActivity} (owner second): kind 0 the
 * theme manager, 1 the screen stack, 2 the popup holder, 3 the shared preferences, 4 the activity
 * launcher, 5 the permission results store, 6 the error reporter. For the settings screen (owner
 * first): kind 0 the rate prompt source, 1 the remote config.
 */
public final class LazyInitializer implements ValueProvider {
    /** Added to the settings screen's kinds, so that they stay apart from the activity's. */
    private static final int SETTINGS_KINDS = 100;

    public final int kind;
    public final Object owner;

    public LazyInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public LazyInitializer(Object owner, int kind) {
        // Owner-first kinds are shifted by 100, so settings kind 1 becomes 101 and resolves
        // AppStore, never the activity's kind 1.
        this(SETTINGS_KINDS + kind, owner);
    }

    @Override
    public final Object getValue2() {
        Class type;
        switch (this.kind) {
            case 0:
                type = ThemeManager.class;
                break;
            case 1:
                type = OnboardingState.class;
                break;
            case 2:
                type = AppRepository.class;
                break;
            case 3:
                type = SharedPreferences.class;
                break;
            case 4:
                type = InsetsMarker.class;
                break;
            case 5:
                type = ItemStore.class;
                break;
            case 6:
                type = ErrorReporter.class;
                break;
            case SETTINGS_KINDS:
                type = RatePromptSource.class;
                break;
            case SETTINGS_KINDS + 1:
                type = AppStore.class;
                break;
            default:
                // Any other kind, such as 7 or 102, fails here on the first read rather than at
                // construction.
                throw new IllegalStateException("Unknown lazy value kind " + this.kind);
        }
        // The scope comes from the owner each time, so two providers with different owners can
        // resolve different instances for the same kind.
        return ComponentScopes.scopeOf(this.owner).get(TypeKeys.of(type), null, null);
    }
}
