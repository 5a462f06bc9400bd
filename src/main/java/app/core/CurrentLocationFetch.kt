/*
 * Wraps one current-location request to LocationManager as a suspending call. The call resumes
 * with the reported Location, which may be null, and cancels the platform request if the coroutine
 * is cancelled first.
 */
package app.core

import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import androidx.core.location.LocationManagerCompat
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.suspendCancellableCoroutine

class CurrentLocationFetch(
    private val locationManager: LocationManager,
    private val provider: String
) {
    suspend fun fetch(): Location? = suspendCancellableCoroutine { continuation ->
        val cancellationSignal = CancellationSignal()
        // The location callback runs on an IO dispatcher thread rather than on the caller's
        // thread.
        val executor = Dispatchers.IO.asExecutor()

        locationManager.getCurrentLocation(
            provider,
            cancellationSignal,
            executor
        ) { location ->
            continuation.resume(location)
        }

        // Cancelling the coroutine fires the signal, so the platform stops the pending request
        // instead of calling back later.
        continuation.invokeOnCancellation {
            cancellationSignal.cancel()
        }
    }
}
