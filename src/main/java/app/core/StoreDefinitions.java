package app.core;

import android.content.Context;

/**
 * Definitions of the dependency container for the screens and managers registered by the survey
 * module: {@link #kind} picks which one {@link #create} builds, resolving its constructor
 * arguments from the scope it is given.
 */
public final class StoreDefinitions implements Factory {

    public final int kind;

    public StoreDefinitions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(Object registry, Object params) {
        KoinRegistry scope = (KoinRegistry) registry;
        Parameters parameters = (Parameters) params;
        switch (kind) {
            case 0:
                return new DrawableProvider((Context) scope.resolve(TypeKeys.of(Context.class), null, null));
            case 1:
                return new ActivityTracker();
            case 2:
                return new ThumbnailCache((InsetsMarker) scope.resolve(TypeKeys.of(InsetsMarker.class), null, null), (IconCache) scope.resolve(TypeKeys.of(IconCache.class), null, null));
            case 3:
                return new CertificateDialogs();
            case 4:
                return new DialogStore();
            case 5:
                return new ApplicationManager();
            case 7:
                return new SearchScreen();
            case 9:
                return new MigrationController();
            default:
                throw new IllegalStateException("No definition for kind " + kind);
        }
    }
}
