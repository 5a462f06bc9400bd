/*
 * Exposes MeasurementManager work as ListenableFuture results for callers without coroutines.
 * Three methods each build a coroutine object holding this dispatcher and their arguments, start
 * it with async on the main dispatcher, and pass the deferred job through
 * Preconditions.checkResult to get the returned future.
 */
package app.core;

import android.net.Uri;
import android.view.InputEvent;

import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest;
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager;
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest;

import com.google.common.util.concurrent.ListenableFuture;

public final class SearchActionDispatcher {
    /**
     * Set once in the constructor; the coroutine objects receive this dispatcher rather than the
     * manager itself.
     */
    public final MeasurementManager context;

    public SearchActionDispatcher(MeasurementManager context) {
        this.context = context;
    }

    public ListenableFuture dispatchIntent(DeletionRequest intent) {
        throw null;
    }

    public ListenableFuture dispatchUriEvent(Uri uri, InputEvent event) {
        // The context joins Dispatchers.getMain() with JobCanceller defaults, so the coroutine
        // starts on the main thread with the uri and event captured inside it.
        return Preconditions.checkResult(CoroutineLauncher3.async(JobCanceller.withDefaultContext(kotlinx.coroutines.Dispatchers.getMain()), null, new DispatchUriEventCoroutine(this, uri, event, null), 3));
    }

    public ListenableFuture dispatchDefault() {
        // Same launch pattern as dispatchUriEvent, carrying no arguments beyond this dispatcher.
        return Preconditions.checkResult(CoroutineLauncher3.async(JobCanceller.withDefaultContext(kotlinx.coroutines.Dispatchers.getMain()), null, new DispatchDefaultCoroutine(this, null), 3));
    }

    public ListenableFuture dispatchUri(Uri uri) {
        // Same launch pattern again, capturing only the Uri.
        return Preconditions.checkResult(CoroutineLauncher3.async(JobCanceller.withDefaultContext(kotlinx.coroutines.Dispatchers.getMain()), null, new DispatchUriTask(this, uri, null), 3));
    }

    public ListenableFuture dispatchView(WebSourceRegistrationRequest event) {
        throw null;
    }

    public ListenableFuture dispatchKey(WebTriggerRegistrationRequest request) {
        throw null;
    }

    public ListenableFuture dispatchMarker(AbstractMarker marker) {
        throw null;
    }
}
