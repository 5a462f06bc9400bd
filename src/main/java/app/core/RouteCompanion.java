/*
 * find scans entries in order and returns the first name that matches ignoring case, or null;
 * "WALLPAPERS" finds the wallpapers route.
 */
package app.core;

/** Looks routes up by their command name. */
public final class RouteCompanion {
    public static Route find(String name, MenuState menuState) {
        for (Route route : Route.entries) {
            if (route.name.equalsIgnoreCase(name)) {
                return route;
            }
        }
        return null;
    }
}
