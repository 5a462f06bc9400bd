/*
 * Carries one intent, request code and options to startActivityForResult on the first live
 * activity it is applied to, builds a ResultRegistration tied to itself, and exposes the outcome
 * through a CompletableDeferred that deliver or a start failure completes.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

/**
 * One start of an activity for a result, posted by an {@link ActivityLauncher} to the launcher's
 * activities. Applied to a weak reference to an activity, it starts the intent from it once; the
 * result, or the failure to start, completes {@link #result}.
 */
public final class LaunchRequest implements ObjectFunction {
    public final Intent intent;
    public final int requestCode;
    public final Bundle options;
    public final ResultRegistration registration;
    public final CompletableDeferred result;
    public boolean started;

    public LaunchRequest(ActivityLauncher launcher, Intent intent, int requestCode, Bundle options) {
        this.intent = intent;
        this.requestCode = requestCode;
        this.options = options;
        this.registration = new ResultRegistration(requestCode, launcher, this);
        // A null parent means the deferred is not cancelled along with any outer job.
        this.result = CompletableDeferredKt.CompletableDeferred((Job) null);
    }

    @Override
    public final Object apply(Object activityReference) {
        Activity activity = (Activity) ((WeakReference) activityReference).get();
        // An activity that is gone or closing leaves the request for the next one that observes
        // it; a started request is not started again by a later observer.
        if (this.started || activity == null || activity.isFinishing()) {
            return UnitResult.INSTANCE;
        }
        // The flag is set before starting, so it stays true even when the start throws and no
        // later activity retries this request.
        this.started = true;
        try {
            activity.startActivityForResult(this.intent, this.requestCode, this.options);
        } catch (RuntimeException e) {
            // No result will come for an intent that could not be started, so the waiter gets
            // the failure instead (e.g. ActivityNotFoundException).
            this.registration.launcher.resultCallbacks.remove(this.registration);
            this.result.completeExceptionally(e);
        }
        return UnitResult.INSTANCE;
    }

    public final void deliver(ActivityResultData data) {
        // complete returns false once the deferred is done, so a second delivery, or one after a
        // start failure, is ignored.
        this.result.complete(data);
    }
}
