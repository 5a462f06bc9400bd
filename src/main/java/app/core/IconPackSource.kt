/*
 * Reads the assistant's switches from the given SharedPreferences and keeps two concurrent sets of
 * apps for other code to fill. enabled and assistantEnabled read the same key. isAssistantDisabled
 * reads and writes a second key, and isAvailable depends on that key alone. The load functions
 * copy the sets into lists; with includeUnsupported false, an app in both sets is left out.
 */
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

    /** Whether the user turned the assistant on. */
    val assistantEnabled: Boolean
        get() = enabled

    /** Apps the current icon pack has no icon for, and apps shown with a generated icon; filled by the icon resolver. */
    @JvmField val unsupported: MutableSet<AbstractIconItem> = java.util.concurrent.ConcurrentHashMap.newKeySet()
    /**
     * Concurrent key sets let the resolver add entries while loaders copy them.
     */
    @JvmField val missingIcons: MutableSet<AbstractIconItem> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** Whether the assistant is not paused. */
    fun isAvailable(): Boolean = !isAssistantDisabled

    /**
     * toList takes a snapshot; additions made later do not reach the returned list.
     */
    suspend fun loadUnsupportedApps(): List<AbstractIconItem> = unsupported.toList()

    /** With [includeUnsupported] false, apps also listed as unsupported are left out. */
    suspend fun loadMissingIconApps(includeUnsupported: Boolean): List<AbstractIconItem> =
        if (includeUnsupported) missingIcons.toList() else missingIcons.filter { it !in unsupported }

    /** Completes a resumed entry load with the value it was resumed with. */
    fun loadEntries(key: Any?, continuation: SuspendContinuation10): Any? {
        // A failed result is rethrown; otherwise the value goes back unchanged.
        ResultChecker.throwOnFailure(continuation.value)
        return continuation.value
    }

    private companion object {
        /**
         * Written with apply, so the in-memory value changes at once and the disk write follows
         * asynchronously.
         */
        const val KEY_DISABLED = "dralalio.launcher.key.ICON_ASSISTANT_DISABLED"
    }
}
