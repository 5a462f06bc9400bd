/*
 * Function object whose invoke returns the wrapped item's activity icon, ignoring both of its
 * arguments.
 */
package app.core;

// Loads an app item's icon for a sheet row.
public final class AppItemIconLoader implements TwoArgFunction {
    public final AppItem app;
    public final int id;

    public AppItemIconLoader(AppItem app, kotlin.coroutines.Continuation<?> continuation, int id) {
        this.app = app;
        this.id = id;
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        // Density 0 asks LauncherActivityInfo for the icon at the device's default density.
        return app.app.getIcon(0);
    }
}
