/*
 * Asks the fused location client for one current location and turns its callbacks into a
 * suspending call that resumes with the location or the failure, dropping the request if the
 * coroutine is cancelled.
 */
package app.core

import android.annotation.SuppressLint

import dralalio.launcher.weather.location.NoLocationException

import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class LocationRequester(
    private val lowPower: Boolean,
    private val fusedLocationIn: com.google.android.gms.location.FusedLocationProviderClient
) {
    @SuppressLint("MissingPermission")
    suspend fun request(): Any? = suspendCancellableCoroutine {
        val outerReference = it
        val tokenSource = CancellationTokenSource()
        
        val priority = when {
            lowPower -> Priority.PRIORITY_LOW_POWER
            else -> Priority.PRIORITY_BALANCED_POWER_ACCURACY
        }
        try {
            fusedLocationIn
                .getCurrentLocation(priority, tokenSource.token)
                .addOnSuccessListener { location -> outerReference.resume(location) }
                .addOnFailureListener { error -> outerReference.resumeWithException(error) }
        } catch (e: SecurityException) {
            // Without location permission the request throws immediately instead of calling a
            // listener, so the error is wrapped in NoLocationException for callers.
            outerReference.resumeWithException(NoLocationException(null, e))
        }
        
        // Cancelling the coroutine cancels the token, which ends the pending location request.
        it.invokeOnCancellation { tokenSource.cancel() }
    }
}
