package app.core

/** The current weather result (WeatherData or ErrorResult) and when to refresh it; forecasts come from the given loader. */
class WeatherStore(
    val networkMonitor: NetworkMonitor,
    private val interval: Long,
    private val loader: suspend () -> WeatherData,
) {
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

    /** Time between refreshes, in ms. */
    fun refreshInterval(): Long = interval

    companion object {
        suspend fun loadForecast(store: WeatherStore): WeatherData = store.loader()
    }
}
