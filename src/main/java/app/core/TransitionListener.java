/*
 * Waits for the next frame of a scene root, then records its transition as the root's only running
 * one in TransitionManager2. Both transition and sceneRoot must be set before the listener is
 * registered. Whichever comes first, the pre-draw or the root leaving its window, unregisters the
 * listener and clears the root's pending entry.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/** Tracks a pending transition of a scene root: on the next frame it becomes the root's running one. */
public final class TransitionListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
    public ItemInfo transition;
    public ViewGroup sceneRoot;

    private void detach() {
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
        TransitionManager2.pendingViews.remove(sceneRoot);
    }

    @Override
    public boolean onPreDraw() {
        // Unregistering first makes this run only once. Putting a new list replaces any
        // transitions recorded for the root before, and returning true lets the frame draw.
        detach();
        ArrayList<ItemInfo> running = new ArrayList<>();
        running.add(transition);
        TransitionManager2.getRunningTransitions().put(sceneRoot, running);
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        detach();
        // A root that has left its window keeps no running transitions.
        TransitionManager2.getRunningTransitions().remove(sceneRoot);
    }
}
