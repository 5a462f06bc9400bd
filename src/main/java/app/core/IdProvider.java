/*
 * One factory class stands for many container definitions. Each instance is built with a fixed
 * kind, and create switches on it to construct that helper. Constructor arguments are looked up in
 * the registry passed in, so every type a kind needs must already be registered there.
 */
package app.core;

import android.content.Context;

/**
 * Definitions of the dependency container for the app-wide helpers (the launcher's activity
 * launcher, the popup holder, the permission results store and a few screen helpers):
 * {@link #kind} picks which one {@link #create} builds, resolving its constructor arguments from
 * the scope it is given.
 */
public final class IdProvider implements Factory {

    /**
     * Valid values are 0 to 29; any other value makes create throw.
     */
    public final int kind;

    public IdProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(Object registry, Object params) {
        // Both casts throw ClassCastException if the container passes other types.
        KoinRegistry scope = (KoinRegistry) registry;
        Parameters parameters = (Parameters) params;
        // Worked example: kind 13 takes the Context from the registry and returns a new
        // SystemBroadcastSource around it, while kind 11 needs nothing and returns a new
        // SessionStoreImpl.
        switch (kind) {
            case 0:
                // Every Context lookup uses the same key, so all these helpers receive whichever
                // Context the registry provides.
                return new FeatureA((Context) scope.resolve(TypeKeys.of(Context.class), null, null));
            case 1:
                // Nothing calls a member of FeatureB; it is only handed to the search controller.
                return new FeatureB() {};
            case 2:
                return new FeatureC((RetryPolicy) scope.resolve(TypeKeys.of(RetryPolicy.class), null, null));
            case 3:
                // FeatureC is resolved before Context, so whatever supplies FeatureC is built,
                // with its own dependencies, first.
                return new HelpItemFactory(
                        (FeatureC) scope.resolve(TypeKeys.of(FeatureC.class), null, null),
                        (Context) scope.resolve(TypeKeys.of(Context.class), null, null));
            case 4:
                // Resolves its three arguments in the order Context, RetryPolicy, SettingsModel; a
                // failing lookup aborts this create.
                return new ComponentBundle((Context) scope.resolve(TypeKeys.of(Context.class), null, null),
                        (RetryPolicy) scope.resolve(TypeKeys.of(RetryPolicy.class), null, null), (SettingsModel) scope.resolve(TypeKeys.of(SettingsModel.class), null, null));
            case 5:
                return new FeatureF();
            case 6:
                return new FeatureG((Context) scope.resolve(TypeKeys.of(Context.class), null, null));
            case 7:
                // Nothing calls a member of FeatureH; AppComponents only holds it.
                return new FeatureH() {};
            case 8:
                // Also looked up as the TimeFormatter, which callers cast to ClockFormatter.
                return new ClockFormatter((Context) scope.resolve(TypeKeys.of(Context.class), null, null),
                        (ThemeSource) scope.resolve(TypeKeys.of(ThemeSource.class), null, null), (InsetsMarkerImpl) scope.resolve(TypeKeys.of(InsetsMarkerImpl.class), null, null));
            case 9:
                // Also looked up as the Defaults2, which callers cast to LabelNormalizer.
                return new LabelNormalizer();
            case 10:
                return new VisibilityController((Context) scope.resolve(TypeKeys.of(Context.class), null, null));
            case 11:
                return new SessionStoreImpl();
            case 12:
                return new ProfileStoreImpl();
            case 13:
                return new SystemBroadcastSource((Context) scope.resolve(TypeKeys.of(Context.class), null, null));
            case 14:
                return new FileStore((Context) scope.resolve(TypeKeys.of(Context.class), null, null));
            case 15:
                // Kinds 15 and 21 build the same type from the same argument, and each call
                // returns a new client.
                return new RetryingHttpClient((Context) scope.resolve(TypeKeys.of(Context.class), null, null));
            case 16:
                return new ActivityLauncherImpl();
            case 17:
                // Also looked up as the EventSource3, which callers cast to PermissionChecker.
                return new PermissionChecker((Context) scope.resolve(TypeKeys.of(Context.class), null, null));
            case 18:
                return new AppRepository();
            case 19:
                // Also looked up as the Dispatcher (the memory manager).
                return new MemoryManagerImpl((Context) scope.resolve(TypeKeys.of(Context.class), null, null));
            case 20:
                return new AnalyticsManager((Context) scope.resolve(TypeKeys.of(Context.class), null, null),
                        (android.content.SharedPreferences) scope.resolve(TypeKeys.of(android.content.SharedPreferences.class), null, null),
                        (ClientConfig) scope.resolve(TypeKeys.of(ClientConfig.class), null, null));
            case 21:
                return new RetryingHttpClient((Context) scope.resolve(TypeKeys.of(Context.class), null, null));
            case 22:
                return new LocationSourceImpl();
            case 23:
                // The controller is the reporter's own worker, not a shared definition.
                return new CrashReporter(new CrashController());
            case 24:
                // Permission results reach the listeners that the permission checker keeps.
                return new PermissionStore(((PermissionChecker) scope.resolve(TypeKeys.of(EventSource3.class), null, null)).listeners);
            case 25:
                // Nothing calls a member of TimeReceiver, ClockHelper2, AnalyticsHandler, LocaleHelper or KeyboardController.
                return new TimeReceiver() {};
            case 26:
                return new ClockHelper2() {};
            case 27:
                return new dralalio.launcher.analytics.AnalyticsHandler() {};
            case 28:
                return new LocaleHelper() {};
            case 29:
                return new KeyboardController() {};
            default:
                // Reached only for a kind outside 0 to 29, so a misnumbered definition fails the
                // first time it is resolved.
                throw new IllegalStateException("No definition for kind " + kind);
        }
    }
}
