/*
 * Loads the weather forecast, retrying only while the load fails because the server is
 * unreachable. Before each retry it waits for a network connection, then waits a delay that starts
 * at 16 s and doubles each time. After five retries, one last load is made. Every outcome goes
 * through publish, which stores the result and schedules the next refresh.
 */
package app.core

import dralalio.launcher.util.exception.ServerUnreachableException
import dralalio.launcher.weather.NoWeatherDataException
import kotlinx.coroutines.delay

class WeatherRefreshCoroutine(private val weatherStore: WeatherStore) {

    suspend fun refresh() {
        val store = weatherStore
        // The waits before the five retries are 16, 32, 64, 128 and 256 seconds.
        val backoff = BackoffState().apply { delay = 16000L }
        val maxAttempts = 5
        val maxDelay = Long.MAX_VALUE
        var attempt = 0

        while (true) {
            // Once the retries are used up, one last attempt is made without waiting
            if (attempt >= maxAttempts) {
                val finalResult = try {
                    WeatherStore.loadForecast(store)
                } catch (finalError: Exception) {
                    // Any other exception type escapes to the caller; a missing-data failure is
                    // published as an error.
                    if (finalError !is NoWeatherDataException) throw finalError
                    ErrorResult(finalError)
                }
                publish(finalResult)
                return
            }

            val result: WeatherData
            try {
                result = WeatherStore.loadForecast(store)
            } catch (error: Exception) {
                if (error !is NoWeatherDataException) throw error

                // A failure with any other cause is published at once, with no retry.
                if (error.cause !is ServerUnreachableException) {
                    publish(ErrorResult(error))
                    return
                }

                // While the server is unreachable, refresh an already shown error and wait for the network
                if (store.key is ErrorResult) {
                    store.setValue(ErrorResult(error))
                }
                (store.networkMonitor as NetworkMonitor).awaitConnection()

                // Wait with backoff
                delay(backoff.delay)

                // Increment backoff for the next loop iteration
                var nextDelay = (backoff.delay * 2.0).toLong()
                if (nextDelay > maxDelay) nextDelay = maxDelay
                backoff.delay = nextDelay

                attempt++
                continue
            }

            publish(result)
            return
        }
    }

    private fun publish(result: Any) {
        val currentTime = System.currentTimeMillis()
        if (result !is ErrorResult) {
            weatherStore.setValue(result)
            // The next refresh is only moved when its time has already passed, so a refresh that
            // is still in the future keeps its schedule.
            if (currentTime > weatherStore.nextRefresh) {
                weatherStore.nextRefresh = weatherStore.refreshInterval() + currentTime
            }
        } else {
            val cached = ResultFactory.cached(weatherStore.key) as WeatherData?
            // An error only replaces data that is missing or older than 12 hours
            if (cached == null || currentTime > cached.createdTimestamp + 43200000L) {
                weatherStore.setValue(result)
            }
            // After an error, the next refresh is always scheduled one interval from now.
            weatherStore.nextRefresh = weatherStore.refreshInterval() + currentTime
        }
    }
}
