/*
 * Keeps the scope, resource set, marker, invoker and preferences it is given, and exposes them to
 * the navigation component as final fields.
 */
package app.core;

import android.content.SharedPreferences;

/** Stores theme choices, reading the resources in the resource set. */
public final class ThemeStore implements AppNavigationComponentImpl {
    public final Context2 scope;
    public final ResourceSet resources;
    public final Marker2 marker;
    public final Invoker invoker;
    public final SharedPreferences preferences;

    public ThemeStore(Context2 scope, ResourceSet resources, Marker2 marker, Invoker invoker, SharedPreferences preferences) {
        this.scope = scope;
        this.resources = resources;
        this.marker = marker;
        this.invoker = invoker;
        this.preferences = preferences;
    }
}
