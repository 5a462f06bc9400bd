/*
 * Bundles the scroll state's collaborators, fixed at construction, with a shared cache keyed by
 * any object.
 */
package app.core;

import android.content.SharedPreferences;

/** Repository of scroll state, reordered by the rearranger and animated through the animation repository. */
public final class ScrollRepository implements AppListsFragment {
    public final InsetsMarker marker;
    public final Helper3 helper;
    public final SharedPreferences preferences;
    public final Rearranger rearranger;
    public final AnimationRepository animations;
    public final Receiver receiver;
    /**
     * ConcurrentHashMap rejects null keys and values, so callers cannot store null here.
     */
    public final java.util.concurrent.ConcurrentHashMap<Object, Object> cached = new java.util.concurrent.ConcurrentHashMap<>();

    public ScrollRepository(InsetsMarker marker, Helper3 helper, SharedPreferences preferences, Rearranger rearranger, AnimationRepository animations, Receiver receiver) {
        this.marker = marker;
        this.helper = helper;
        this.preferences = preferences;
        this.rearranger = rearranger;
        this.animations = animations;
        this.receiver = receiver;
    }

    /**
     * Clears only the cache; the collaborator fields stay as constructed.
     */
    public void resetScroll() { cached.clear(); }
}
