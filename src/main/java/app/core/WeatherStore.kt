/*
 * Keeps the latest weather result and decides when loading it again is due. refreshIfDue is the
 * gate: it launches a WeatherRefreshCoroutine in the caller's scope and clears loading in a
 * finally. loadForecast gives that coroutine access to the private loader. setValue replaces key,
 * and nextRefresh holds the due time compared against the clock.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The current weather result (WeatherData or ErrorResult) and when to refresh it; forecasts come from the given loader. */
class WeatherStore(
    val networkMonitor: NetworkMonitor,
    private val interval: Long,
    private val loader: suspend () -> WeatherData,
) {
    /**
     * Volatile so a value written from the refresh coroutine is seen by other threads that read
     * key.
     */
    @Volatile
    var key: Any? = null
        private set
    var nextRefresh = 0L
    /** Refreshes asked for by hand, and the agenda that shows this weather. */
    @JvmField var refreshCount = 0
    @JvmField var agendaHost: AgendaHost? = null

    fun setValue(value: Any) {
        key = value
    }

    private var handledCount = 0
    private var loading = false

    /** Starts a refresh in scope, then calls done; not while one runs, nor while the result is fresh (before nextRefresh) and no refresh was asked for by hand. Tells whether it started one. */
    fun refreshIfDue(scope: CoroutineScope, done: () -> Unit): Boolean {
        // For example, with a stored result, nextRefresh ten minutes ahead and refreshCount 2
        // equal to handledCount 2, nothing starts. Raising refreshCount to 3 passes the check.
        // With key still null, a refresh starts whenever none is running.
        if (loading || key != null && System.currentTimeMillis() < nextRefresh && refreshCount == handledCount) return false
        loading = true
        // The count is recorded before launching, so a manual request made during the load
        // triggers another refresh on the next call.
        handledCount = refreshCount
        scope.launch {
            try {
                WeatherRefreshCoroutine(this@WeatherStore).refresh()
            } finally {
                // Resets loading and calls done even when the refresh throws or is cancelled.
                loading = false
                done()
            }
        }
        return true
    }

    /** Time between refreshes, in ms. */
    fun refreshInterval(): Long = interval

    companion object {
        suspend fun loadForecast(store: WeatherStore): WeatherData = store.loader()
    }
}
