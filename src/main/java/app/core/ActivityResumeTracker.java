/*
 * Counts resumed activities and drives one process-wide lifecycle registry, with this shared
 * INSTANCE as the registry's own LifecycleOwner. The first resume ever moves the registry to
 * ON_RESUME. Later moves from zero to one resumed activity cancel the delayed pause posted on
 * handler, so handler must be assigned before a second such move.
 */
package app.core;

import android.os.Handler;

import androidx.lifecycle.LifecycleRegistry;

public final class ActivityResumeTracker implements androidx.lifecycle.LifecycleOwner {
    public static final ActivityResumeTracker INSTANCE = new ActivityResumeTracker();
    public int startedCount;
    public int resumedCount;
    public Handler handler;
    public boolean firstResume = true;
    public boolean firstStop = true;

    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    public final PauseRunnable delayedPause = new PauseRunnable(23, this);
    public final CreditsClickListener delayedStop = new CreditsClickListener(22, this);

    public final void onActivityResumed() {
        ++this.resumedCount;
        // Only the change from zero to one counts; a second activity resuming while one is already
        // resumed does nothing here.
        if (this.resumedCount == 1) {
            if (this.firstResume) {
                this.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME);
                this.firstResume = false;
            } else {
                this.handler.removeCallbacks(this.delayedPause);
            }
        }
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        return this.registry;
    }
}
