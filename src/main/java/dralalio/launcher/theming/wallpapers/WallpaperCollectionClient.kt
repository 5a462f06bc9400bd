/*
 * Fetches the collections JSON from the configured host with one GET and maps each entry of its
 * wallpapers array to a WallpaperInfo; failures become the launcher's server exceptions.
 */
package dralalio.launcher.theming.wallpapers

import android.content.SharedPreferences
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONException
import org.json.JSONObject

/** Loads the wallpaper collections from the host that the setting HOST_KEY names. */
class WallpaperCollectionClient(private val preferences: SharedPreferences) : WallpaperCollectionManifest.Source {
    override fun load(): WallpaperCollectionManifest {
        // With no host stored, the call fails at once as unreachable, before any connection is
        // opened.
        val host = preferences.getString(HOST_KEY, null) ?: throw ServerUnreachableException("No wallpaper host", null)
        val connection = URL("$host/collections").openConnection() as HttpURLConnection
        connection.connectTimeout = 10000
        try {
            // Only a failure while getting the response code counts as unreachable; an IOException
            // while reading the body propagates as is.
            val code = try {
                connection.responseCode
            } catch (e: IOException) {
                throw ServerUnreachableException(e.toString(), e)
            }
            if (code != 200) throw ServerConnectionException("HTTP $code", null)
            val wallpapers = JSONObject(connection.inputStream.bufferedReader().readText()).getJSONArray("wallpapers")
            return WallpaperCollectionManifest((0 until wallpapers.length()).map {
                val wallpaper = wallpapers.getJSONObject(it)
                // The image address is the host string followed directly by the entry's path, with
                // no separator added.
                WallpaperInfo(wallpaper.getString("category"), wallpaper.getString("key"), host + wallpaper.getString("path"))
            })
        } catch (e: JSONException) {
            // Also covers a missing key or a non-string value in any entry.
            throw ServerConnectionException("Unreadable collections", e)
        } finally {
            // Runs on success and on every failure after the connection was opened.
            connection.disconnect()
        }
    }

    companion object {
        const val HOST_KEY = "dralalio.launcher.key.WALLPAPER_HOST"
    }
}
