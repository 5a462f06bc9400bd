/*
 * create casts its two arguments and switches on kind; every case but 15 builds a new object.
 * Constructor dependencies are looked up with TypeKeys.of(type) and two nulls, then cast to the
 * parameter type. Kind 15 returns whatever the scope resolves for ThemeRepository. Kinds 8 and 11
 * to 14, and any other number, throw IllegalStateException.
 */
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
        // Both casts run before the switch, so a registry of the wrong type throws
        // ClassCastException even for kinds that resolve nothing.
        KoinRegistry scope = (KoinRegistry) registry;
        Parameters parameters = (Parameters) params;
        switch (kind) {
            case 0:
                return new DrawableProvider((Context) scope.resolve(TypeKeys.of(Context.class), null, null));
            case 1:
                return new ActivityTracker();
            case 2:
                // Arguments are resolved in constructor order: InsetsMarker, then IconCache.
                return new ThumbnailCache((InsetsMarker) scope.resolve(TypeKeys.of(InsetsMarker.class), null, null), (IconCache) scope.resolve(TypeKeys.of(IconCache.class), null, null));
            case 3:
                return new CertificateDialogs();
            case 4:
                return new DialogStore();
            case 5:
                return new ApplicationManager();
            case 6:
                // Nothing hands the screen a target at construction.
                return new ErrorScreen(null);
            case 7:
                return new SearchScreen();
            case 9:
                return new MigrationController();
            case 10:
                // Ten lookups, each cast to the matching constructor parameter and made in
                // argument order; all of them finish before the manager is constructed.
                return new BackupRestoreManager((EventHandler) scope.resolve(TypeKeys.of(EventHandler.class), null, null), (DialogController) scope.resolve(TypeKeys.of(DialogController.class), null, null), (BackupManager) scope.resolve(TypeKeys.of(BackupManager.class), null, null), (Context) scope.resolve(TypeKeys.of(Context.class), null, null), (ActivityLauncher) scope.resolve(TypeKeys.of(ActivityLauncher.class), null, null), (ErrorReporter) scope.resolve(TypeKeys.of(ErrorReporter.class), null, null), (ItemStore) scope.resolve(TypeKeys.of(ItemStore.class), null, null), (EditPosterModalBinder) scope.resolve(TypeKeys.of(EditPosterModalBinder.class), null, null), (ExportActionHandler) scope.resolve(TypeKeys.of(ExportActionHandler.class), null, null), (PermissionRequester) scope.resolve(TypeKeys.of(PermissionRequester.class), null, null));
            case 15:
                // The look screen's theme helper is the ThemeRepository that ServiceRegistry binds.
                return scope.resolve(TypeKeys.of(ThemeRepository.class), null, null);
            default:
                // The message names the kind, so a registration with an undefined number shows up
                // here the first time it is created.
                throw new IllegalStateException("No definition for kind " + kind);
        }
    }
}
