package app.core

import android.content.SharedPreferences

/**
 * The icon assistant's source: the repository of items it provides icons for, and its on/off
 * state kept in preferences.
 */
class IconPackSource(
    val config: AppConfig,
    @JvmField val repository: Marker2,
    val badges: BadgeStore,
    val prefs: SharedPreferences,
    val settings: SettingsStore,
) {
    /** Whether the user turned the icon assistant on. */
    val enabled: Boolean
        get() = prefs.getBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", false)

    /** Pauses an enabled assistant without changing the user's setting (diagnostics switch). */
    var isAssistantDisabled: Boolean
        get() = prefs.getBoolean(KEY_DISABLED, false)
        set(value) = prefs.edit().putBoolean(KEY_DISABLED, value).apply()

    private companion object {
        const val KEY_DISABLED = "dralalio.launcher.key.ICON_ASSISTANT_DISABLED"
    }
}
