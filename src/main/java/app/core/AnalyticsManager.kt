/*
 * Logs Firebase Analytics events and user properties only when the user's stored preference allows
 * it and the client config has not opted out. A preference-backed flag sets the starting value of
 * areAnalyticsEnabled, and a change listener updates it later. Every logging method checks
 * isAnalyticsAllowed before calling Firebase. The class also gives Crashlytics a new random user
 * id and saves that id in preferences.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class AnalyticsManager(
    context: Context,
    private val preferences: SharedPreferences,
    private val config: ClientConfig
) : AnalyticsControl, DataStoreBackup {
    val analyticsEnabledFlag = PreferenceProperty(
        preferences, "dralalio.launcher.key.ANALYTICS", false
    ).also { flag -> flag.addChangeListener { areAnalyticsEnabled = it as Boolean } }
    val areAnalyticsEnabledByUser: Boolean by analyticsEnabledFlag
    /**
     * This reads the flag declared above it, so it must stay below that flag. After this first
     * read, only the listener changes it.
     */
    var areAnalyticsEnabled: Boolean = areAnalyticsEnabledByUser
        private set

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun rotateCrashlyticsUserId(
        crashlytics: CrashlyticsSession
    ) {
        // Each call makes a new id. apply() saves it in the background, not at once.
        val userId = UUID.randomUUID().toString()
        crashlytics.setUserId(userId)
        preferences.edit()
            .putString("dralalio.launcher.key.CRASHLYTICS_USER_ID", userId)
            .apply()
    }

    /**
     * The config must be a ClientConfigImpl, or this cast throws.
     */
    override fun isAnalyticsAllowed(): Boolean = areAnalyticsEnabled && !(config as ClientConfigImpl).optedOut

    override fun logEvent(
        name: String,
        event: Bundle
    ) {
        if (isAnalyticsAllowed()) firebaseAnalytics.logEvent(name, event)
    }

    override fun logEvent(name: String) = logEvent(name, Bundle())

    override fun track(name: String) = logEvent(name)

    /**
     * String events are stored as a user property, not as an event.
     */
    override fun logStringEvent(name: String, value: String) = setUserProperty(name, value)

    fun setUserProperty(
        name: String,
        value: String
    ) {
        if (isAnalyticsAllowed()) firebaseAnalytics.setUserProperty(name, value)
    }

    /**
     * Reads the stored preference on the IO dispatcher.
     */
    suspend fun awaitAnalyticsEnabled() = withContext(Dispatchers.IO) {
        areAnalyticsEnabledByUser
    }
}
