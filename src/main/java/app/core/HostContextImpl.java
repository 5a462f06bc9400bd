/*
 * Keeps the profile, context, navigator and icon cache collaborators and records the latest host
 * event.
 */
package app.core;

import android.content.Context;

/** The host context bound in the container: keeps the host's collaborators and the last event it was sent. */
public final class HostContextImpl implements HostContext3 {
    public final ManagedProfileController profiles;
    public final Context context;
    public final StackNavigator navigator;
    public final IconCache iconCache;
    /**
     * Volatile, so a write from handle on one thread is visible to reads on any other; it starts
     * null.
     */
    public volatile HostEvent lastEvent;

    public HostContextImpl(ManagedProfileController profiles, Context context, StackNavigator navigator, IconCache iconCache) {
        this.profiles = profiles;
        this.context = context;
        this.navigator = navigator;
        this.iconCache = iconCache;
    }

    @Override
    public void handle(HostEvent event) {
        // Each new event overwrites the one before.
        this.lastEvent = event;
    }
}
