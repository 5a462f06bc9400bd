/*
 * Every request is a value set on one LiveData, always from the main thread through mainHandler,
 * so observers see requests in posting order and a newer request replaces one still held. A result
 * request puts its callback in resultCallbacks before it publishes the request, and the caller
 * then suspends on the request's deferred result. The recreate request is a function that the
 * observing activity calls with a weak reference to itself, and postResult wraps its action in
 * ActionFunction.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * Starts activities for a result from whichever launcher activity is in front. Requests go out
 * through {@link #launchRequests}, which every {@link BaseLauncherActivity} observes while
 * started; results come back through {@link #resultCallbacks}, fed by the activity's
 * onActivityResult.
 */
public class ActivityLauncher extends DefaultInsetsMarker {
    /**
     * Listeners waiting for activity results; added to on the main thread, both here and by
     * awaitResult.
     */
    public final ListenerCollection resultCallbacks = new ListenerCollection();
    public final MutableLiveData launchRequests = new MutableLiveData();
    /**
     * Bound to the main looper because LiveData.setValue must be called on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ToolbarRequests resultSlots = new ToolbarRequests();

    public ActivityLauncher() {
        super(new LifecycleEventDispatcher());
    }

    /**
     * Suspends until the started activity sends its result and returns it as an
     * {@link ActivityResultData}; throws what starting the intent threw. The request code must fit
     * in 16 bits, as the activity requires.
     */
    public final Object startForResult(Intent intent, int requestCode, Bundle options,
            kotlin.coroutines.Continuation completion) {
        // The request carries both the registration added below and the deferred result that the
        // caller awaits.
        final LaunchRequest request = new LaunchRequest(this, intent, requestCode, options);
        // The registration and the request are handed over on the main thread, where the
        // activities read them.
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Registering first puts the callback in place before any observer sees the
                // request.
                ActivityLauncher.this.resultCallbacks.addListener(request.registration);
                ActivityLauncher.this.launchRequests.setValue(request);
            }
        });
        // The caller stays suspended on this deferred until the registered callback completes it.
        return request.result.await(completion);
    }

    /** Has the activity in front recreate itself, so a changed window setting (such as the status bar) applies. */
    public final void init(kotlinx.coroutines.CoroutineScope scope) {
        // The request stays held for later observers: only the first activity to take it recreates,
        // not the recreated one again.
        final java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
        // Receives the observing activity as a weak reference.
        final ObjectFunction recreate = ref -> {
            android.app.Activity activity = (android.app.Activity) ((java.lang.ref.WeakReference) ref).get();
            // A cleared reference leaves done false, so the next observer still gets its turn.
            if (activity != null && !done.getAndSet(true)) activity.recreate();
            return UnitResult.INSTANCE;
        };
        this.mainHandler.post(() -> ActivityLauncher.this.launchRequests.setValue(recreate));
    }

    /** Hands an action to the next launcher activity that observes the requests; it runs there in its lifecycle scope. */
    public final void postResult(Object action) {
        // Like the other requests, it waits as the held LiveData value until an activity observes
        // it, unless a newer request replaces it first.
        this.mainHandler.post(() -> ActivityLauncher.this.launchRequests.setValue(new ActionFunction(2, action)));
    }
}
