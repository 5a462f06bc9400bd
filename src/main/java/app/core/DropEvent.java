/*
 * Base for the handlers that finish launching an item. Subclasses implement onDone, while the
 * coroutine scope, the lazily built state and the two holders are shared with the jobs that call
 * it, such as DropJob.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

/** What a dropped or started item completes against: scope, current-screen state, screen factory and tracker. */
public abstract class DropEvent implements LaunchTarget {
    /** Holds the screen factory items open into, when one is set. */
    public static final class Screens {
        /**
         * Null until some caller sets it.
         */
        public ScreenFactory screenFactory;
    }

    /** Holds the tracker started apps are reported to. */
    public static final class Trackers {
        /**
         * Typed as Object; DropJob casts it back to Tracker.
         */
        public final Object outer;

        public Trackers(Object outer) {
            this.outer = outer;
        }
    }

    public final kotlinx.coroutines.CoroutineScope scope;
    public final kotlin.Lazy stateLazy;
    public final Screens outer = new Screens();
    public final Trackers holder;

    protected DropEvent(kotlinx.coroutines.CoroutineScope scope, kotlin.Lazy stateLazy, Tracker tracker) {
        this.scope = scope;
        this.stateLazy = stateLazy;
        this.holder = new Trackers(tracker);
    }

    /** Called once item was started from view. */
    public abstract void onDone(Object item, View view, ActionView indicator, Bundle bundle, int flags);
}
