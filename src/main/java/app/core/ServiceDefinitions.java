package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Definitions of the dependency container for the app's stores and services registered by the
 * survey module: {@link #kind} picks which one {@link #create} builds, resolving its constructor
 * arguments from the scope it is given.
 */
public final class ServiceDefinitions implements Factory {

    public final int kind;

    public ServiceDefinitions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(Object registry, Object params) {
        KoinRegistry scope = (KoinRegistry) registry;
        Parameters parameters = (Parameters) params;
        switch (kind) {
            case 6:
                return new ContextStoreImpl((Context) scope.resolve(TypeKeys.of(Context.class), null, null));
            case 7:
                return new SearchStoreImpl();
            case 8:
                return new ProfileStoreImpl();
            case 9:
                return new ErrorReporterImpl((Context) scope.resolve(TypeKeys.of(Context.class), null, null));
            case 10:
                return new BackupTargetImpl();
            case 12:
                return new ResponseHandlerImpl();
            case 13:
                return new LocaleStoreImpl();
            case 15:
                return new WidgetStoreImpl();
            case 16:
                return new IconPackStoreImpl();
            case 17:
                return new NotificationChannelManager((Context) scope.resolve(TypeKeys.of(Context.class), null, null), (kotlinx.coroutines.CoroutineScope) scope.resolve(TypeKeys.of(kotlinx.coroutines.CoroutineScope.class), null, null), (EmailVerifier) scope.resolve(TypeKeys.of(EmailVerifier.class), null, null));
            case 18:
                return new GridStore();
            case 21:
                return new SystemFacade();
            case 22:
                return new RendererFactory();
            case 28:
                return new SettingsRepository((Context) scope.resolve(TypeKeys.of(Context.class), null, null), (SharedPreferences) scope.resolve(TypeKeys.of(SharedPreferences.class), null, null), (InsetsMarker) scope.resolve(TypeKeys.of(InsetsMarker.class), null, null), (Context2) scope.resolve(TypeKeys.of(Context2.class), null, null));
            case 29:
                return new AlertDialogs();
            default:
                throw new IllegalStateException("No definition for kind " + kind);
        }
    }
}
