/*
 * State of one built sheet, tied to the launcher activity that shows it. Two coroutine scopes are
 * built from the activity's lifecycle context, one for the sheet's jobs and one for filling its
 * views, and cancel ends the jobs of both. The palette is created lazily on first use, sized by
 * the result's gradient drawable count.
 */
package app.core;

import android.content.Context;

import kotlinx.coroutines.JobKt;

/**
 * The host a built sheet runs in: the activity showing it, the popup that built it and the built
 * result, the scopes its jobs run in (tied to the activity's lifecycle and ended by
 * {@link #cancel()}), the palette its gradient drawables take their colours from, and whether
 * loading its content has started.
 */
public final class ActivityHost {
    public final BaseLauncherActivity activity;
    public final Context resourceContext;
    public final PopupBase owner;
    public final BuilderResult result;
    /** Scope of the sheet's jobs. */
    public final SortScope scope;
    /** Scope of the jobs that fill the sheet's views. */
    public final SortScope viewScope;
    /** Lazy {@link AppComponent} with one colour per gradient drawable of the result. */
    public final kotlin.Lazy widgetPlan;
    /**
     * Starts false; nothing in this class sets it.
     */
    public boolean started;
    /** Whether the sheet closes once a choice is made. */
    public final Options options;

    /** The config is what the popup was built from; the host keeps nothing of it. */
    public ActivityHost(ActivityContext activity, PopupBase owner, Object config, BuilderResult result) {
        // The cast requires the ActivityContext passed in to be a BaseLauncherActivity; any other
        // implementation throws ClassCastException here.
        this.activity = (BaseLauncherActivity) activity;
        // Resources are read from the activity itself.
        this.resourceContext = this.activity;
        this.owner = owner;
        this.result = result;
        // Only closeOnSelection is carried over from the result into options.
        this.options = new Options(result.closeOnSelection);
        this.scope = new SortScope(LifecycleScopes.of(this.activity).getCoroutineContext());
        this.viewScope = new SortScope(LifecycleScopes.of(this.activity).getCoroutineContext());
        // The lambda captures result, so the count is read when the palette is first used rather
        // than at construction.
        this.widgetPlan = kotlin.LazyKt.lazy(() -> new AppComponent(result.gradientDrawableCount));
    }

    /** Cancels every job of the sheet. */
    public final void cancel() {
        JobKt.cancel(this.scope.coroutineContext, null);
        JobKt.cancel(this.viewScope.coroutineContext, null);
    }

    public static final class Options {
        public final boolean enabled;

        public Options(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
