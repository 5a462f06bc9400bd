package app.core;

import android.view.ViewGroup;

import dralalio.launcher.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TransitionManager2 {
    public static final TransitionGroup defaultTransition;
    public static final ThreadLocal<WeakReference<ResourceMap>> runningTransitions;
    public static final ArrayList<ViewGroup> pendingViews;

    static {

        // The three transitions are added in this order, with playTogether false.
        TransitionGroup set = new TransitionGroup();
        set.transitions = new ArrayList<>();
        set.playTogether = false;
        set.changeFlags = 0;
        set.started = false;
        set.addTransition(new FadeTransition(2));
        set.addTransition(new ChangeBoundsTransition());
        set.addTransition(new FadeTransition(1));

        defaultTransition = set;
        runningTransitions = new ThreadLocal<>();
        pendingViews = new ArrayList<>();

    }

    /**
     * Starts a transition on the given `sceneRoot`, unless one is already pending for it
     * or it has not been laid out yet.
     *
     * @param sceneRoot The root of the transition hierarchy.
     * @param transition The transition to use for this change. If null, a default transition is
     *                   used for the scene change.
     */
    public static void beginTransition(final ViewGroup sceneRoot, ItemInfo transition) {
        // A root already in pendingViews is skipped, so only one transition per root is pending at
        // a time. Roots that are not yet laid out are skipped too.
        if (!pendingViews.contains(sceneRoot) && sceneRoot.isLaidOut()) {

            pendingViews.add(sceneRoot);
            if (transition == null) transition = defaultTransition;
            // The clone is set up and given to the listener, not the passed instance or the shared
            // default.
            ItemInfo transitionClone = transition.clone();
            sceneChangeSetup(sceneRoot, transitionClone);
            if (sceneRoot.getTag(R.id.transition_current_scene) != null) {
                throw new ClassCastException();
            }
            sceneRoot.setTag(R.id.transition_current_scene, null);
            TransitionListener listener = new TransitionListener();
            listener.transition = transitionClone;
            listener.sceneRoot = sceneRoot;
            // One listener object handles both attach-state changes and the pre-draw pass.
            sceneRoot.addOnAttachStateChangeListener(listener);
            sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);

        }
    }


    private static void sceneChangeSetup(ViewGroup sceneRoot, ItemInfo transition) {

        // Transitions already running on this root are detached first
        ArrayList<ItemInfo> transitions = (ArrayList<ItemInfo>) getRunningTransitions().get(sceneRoot);

        // A null list and an empty list both skip detaching.
        if (transitions != null && transitions.size() > 0) {
            for (ItemInfo runningTransition : transitions) {
                runningTransition.detachFrom(sceneRoot);
            }
        }

        transition.runTransition(sceneRoot, true);

    }

    /**
     * The map belongs to the calling thread and is held weakly. If it was collected, a new empty
     * map is created and stored.
     */
    public static ResourceMap getRunningTransitions() {
        ThreadLocal<WeakReference<ResourceMap>> threadLocal = TransitionManager2.runningTransitions;
        WeakReference<ResourceMap> weakReference = threadLocal.get();
        if (weakReference != null) {
            ResourceMap resourceMap = weakReference.get();
            if (resourceMap != null) {
                return resourceMap;
            }
        }
        ResourceMap transitions = new ResourceMap(0);
        threadLocal.set(new WeakReference<>(transitions));
        return transitions;
    }

}
