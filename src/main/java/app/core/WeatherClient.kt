/*
 * Fetches a weather forecast for the device and turns the server's JSON into the app's forecast
 * model. load reads the host from preferences and asks location for coordinates. It then requests
 * host/forecast on the IO dispatcher and hands the body to parse. parse builds the current,
 * minutely, hourly and daily points through the list, conditions and f helpers.
 * ActiveNetworkMonitor, also here, lets callers wait for connectivity by polling.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import android.net.ConnectivityManager
import dralalio.launcher.backend.weather.model.CurrentWeatherDataPoint
import dralalio.launcher.backend.weather.model.DailyTemperatures
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint
import dralalio.launcher.backend.weather.model.MinutelyWeatherDataPoint
import dralalio.launcher.backend.weather.model.WeatherCondition
import dralalio.launcher.backend.weather.model.WeatherForecast
import dralalio.launcher.util.exception.ServerUnreachableException
import dralalio.launcher.weather.NoWeatherDataException
import dralalio.launcher.weather.location.NoLocationException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** Loads the forecast for the device's location from the weather host the settings name (HOST_KEY). */
class WeatherClient(private val context: Context, private val preferences: SharedPreferences, private val repository: WeatherRepository) {

    suspend fun load(): WeatherData {
        // The host is checked before any location lookup, so a missing setting fails without
        // touching location services.
        val host = preferences.getString(HOST_KEY, null) ?: throw NoWeatherDataException(ServerUnreachableException("No weather host", null))
        // Both lookups run on the caller's dispatcher; only the HTTP exchange below is moved to
        // Dispatchers.IO.
        val (lat, lon) = location() ?: throw NoWeatherDataException(NoLocationException(null, null))
        val text = withContext(Dispatchers.IO) {
            try {
                // Locale.US keeps a decimal point in the query whatever the device language, and
                // %.4f rounds the coordinates; for example, 52.520008 becomes 52.5200.
                val connection = URL(String.format(Locale.US, "%s/forecast?lat=%.4f&lon=%.4f", host, lat, lon)).openConnection() as HttpURLConnection
                // Connect and read each get ten seconds, and a timeout surfaces as an IOException
                // that the catch below wraps.
                connection.connectTimeout = 10000
                connection.readTimeout = 10000
                try {
                    // Any status other than 200 is refused, with the code in the message.
                    if (connection.responseCode != 200) throw NoWeatherDataException(IOException("HTTP " + connection.responseCode))
                    connection.inputStream.bufferedReader().readText()
                } finally {
                    // disconnect runs whether the body was read or the status refused.
                    connection.disconnect()
                }
            } catch (e: IOException) {
                throw NoWeatherDataException(ServerUnreachableException(e.toString(), e))
            }
        }
        return try {
            // The timestamp is taken after the download, and the unit flag is read now, so the
            // result records the units in force when it arrived.
            WeatherData(parse(JSONObject(text)), System.currentTimeMillis(), repository.isMetric())
        } catch (e: JSONException) {
            throw NoWeatherDataException(e)
        }
    }

    /** The current location, else the last known one, else null. */
    private suspend fun location(): Pair<Double, Double>? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // A timeout after ten seconds, no fix (NoLocationException) or denied permission
        // (SecurityException) all give null here, which falls through to the last known position.
        val current = try {
            withTimeoutOrNull(10000) {
                // Play services' fused location where they are installed, else the platform's network provider.
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                    LocationRequester(false, LocationServices.getFusedLocationProviderClient(context)).request() as Location?
                } else {
                    CurrentLocationFetch(manager, LocationManager.NETWORK_PROVIDER).fetch()
                }
            }
        } catch (e: NoLocationException) {
            null
        } catch (e: SecurityException) {
            null
        }
        if (current != null) return current.latitude to current.longitude
        // The fallback is the repository's passive last known location; if that is null too, load
        // fails with NoLocationException.
        return repository.getLocation()?.let { it.latitude to it.longitude }
    }

    /**
     * Reads a numeric field as a float; a missing or non-numeric field throws JSONException, which
     * load wraps.
     */
    private fun f(o: JSONObject, name: String) = o.getDouble(name).toFloat()

    /**
     * A null array counts as length zero and gives an empty list, which is how an absent minutely
     * block is handled; the !! only runs when a is non-null.
     */
    private fun <T> list(a: JSONArray?, item: (JSONObject) -> T) = (0 until (a?.length() ?: 0)).map { item(a!!.getJSONObject(it)) }

    /**
     * Conditions keep the server's order, so index 0 is the one WeatherBindTask shows.
     */
    private fun conditions(o: JSONObject) = list(o.getJSONArray("weather")) { WeatherCondition(it.getInt("id"), it.getString("description"), it.getString("icon")) }

    private fun parse(o: JSONObject): WeatherForecast {
        // current, hourly and daily are required and throw when absent; only minutely is read with
        // optJSONArray and may be missing.
        val c = o.getJSONObject("current")
        return WeatherForecast(
            CurrentWeatherDataPoint(c.getLong("dt"), f(c, "temp"), f(c, "feels_like"), conditions(c)),
            list(o.optJSONArray("minutely")) { MinutelyWeatherDataPoint(it.getLong("dt"), f(it, "precipitation")) },
            list(o.getJSONArray("hourly")) { HourlyWeatherDataPoint(it.getLong("dt"), f(it, "temp"), f(it, "feels_like"), f(it, "pop"), conditions(it)) },
            list(o.getJSONArray("daily")) {
                val t = it.getJSONObject("temp")
                // Daily times are multiplied by 1000, while the current, minutely and hourly
                // points keep dt unscaled; for example, 1700000000 becomes 1700000000000.
                DailyWeatherDataPoint(it.getLong("dt") * 1000, DailyTemperatures(f(t, "day"), f(t, "min"), f(t, "max"), f(t, "night"), f(t, "eve"), f(t, "morn")), f(it, "pop"), conditions(it))
            },
        )
    }

    companion object {
        /** The weather server's base address, e.g. http://127.0.0.1:8080. */
        const val HOST_KEY = "dralalio.launcher.key.WEATHER_HOST"
    }
}

/** Waits, checking every few seconds, until the device has an active network. */
class ActiveNetworkMonitor(private val context: Context) : NetworkMonitor {
    /**
     * Returns at once when a network is already active. Otherwise it checks again every five
     * seconds and returns only once one appears. Cancellation during delay ends the wait with an
     * exception.
     */
    override suspend fun awaitConnection() {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        while (manager.activeNetwork == null) delay(5000)
    }
}
