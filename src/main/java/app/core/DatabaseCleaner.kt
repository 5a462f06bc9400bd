package app.core

import android.content.SharedPreferences
import dralalio.launcher.savesystem.Database
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
* Runs the database cleanup and records the time of a successful run.
*/
class DatabaseCleaner(
    private val database: Database,
    private val preferences: SharedPreferences
) {
    companion object {
        // Key for storing last database cleanup time.
        private const val LAST_CLEANUP_DB_MILLIS_KEY =
            "dralalio.launcher.key.LAST_AUTO_CLEANUP_DB_TIME"
    }

    /**
     * If the last cleanup was 24 hours or more ago then we can do another one.
     */
    suspend fun cleanupIfDue() {
        // The timestamp is taken once and used both for the due check and as the stored value, so
        // the recorded time matches the moment that was tested.
        val time = System.currentTimeMillis()
        val cleaned = withContext(Dispatchers.IO) {
            cleanup(time)
        }

        // The time is only saved after a cleanup actually ran; a skipped run leaves the previous
        // timestamp untouched.
        if (cleaned) {
            preferences
                .edit()
                .putLong(LAST_CLEANUP_DB_MILLIS_KEY, time)
                .apply()
        }
    }

    private suspend fun cleanup(time: Long): Boolean {
        // A missing key reads as 0, so the first run is always due.
        val lastLaunchTime = preferences.getLong(LAST_CLEANUP_DB_MILLIS_KEY, 0)

        // If this is less than one day ago then don't continue.
        if (time - lastLaunchTime < TimeUnit.DAYS.toMillis(1)) {
            return false
        }

        database.runCleanup()

        return true
    }
}
