package app.core;

import android.content.Context;

/**
 * Definitions of the dependency container for the app-wide helpers (the launcher's activity
 * launcher, the popup holder, the permission results store and a few screen helpers):
 * {@link #kind} picks which one {@link #create} builds, resolving its constructor arguments from
 * the scope it is given.
 */
public final class IdProvider implements Factory {

    public final int kind;

    public IdProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(Object registry, Object params) {
        KoinRegistry scope = (KoinRegistry) registry;
        Parameters parameters = (Parameters) params;
        switch (kind) {
            case 0:
                return new FeatureA((Context) scope.resolve(TypeKeys.of(Context.class), null, null));
            case 2:
                return new FeatureC((RetryPolicy) scope.resolve(TypeKeys.of(RetryPolicy.class), null, null));
            case 3:
                return new HelpItemFactory(
                        (FeatureC) scope.resolve(TypeKeys.of(FeatureC.class), null, null),
                        (Context) scope.resolve(TypeKeys.of(Context.class), null, null));
            case 5:
                return new FeatureF();
            case 6:
                return new FeatureG((Context) scope.resolve(TypeKeys.of(Context.class), null, null));
            case 10:
                return new VisibilityController((Context) scope.resolve(TypeKeys.of(Context.class), null, null));
            case 12:
                return new ProfileStoreImpl();
            case 13:
                return new SystemBroadcastSource((Context) scope.resolve(TypeKeys.of(Context.class), null, null));
            case 14:
                return new FileStore((Context) scope.resolve(TypeKeys.of(Context.class), null, null));
            case 15:
                return new RetryingHttpClient((Context) scope.resolve(TypeKeys.of(Context.class), null, null));
            case 16:
                return new ActivityLauncherImpl();
            case 18:
                return new AppRepository();
            case 20:
                return new AnalyticsManager((Context) scope.resolve(TypeKeys.of(Context.class), null, null),
                        (android.content.SharedPreferences) scope.resolve(TypeKeys.of(android.content.SharedPreferences.class), null, null),
                        (ClientConfig) scope.resolve(TypeKeys.of(ClientConfig.class), null, null));
            case 21:
                return new RetryingHttpClient((Context) scope.resolve(TypeKeys.of(Context.class), null, null));
            case 24:
                return new PermissionStore();
            default:
                throw new IllegalStateException("No definition for kind " + kind);
        }
    }
}
