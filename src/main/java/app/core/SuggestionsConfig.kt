/*
 * Reads the suggestion settings straight from shared preferences on each call and caches nothing.
 * The engine is an int under ENGINE_KEY. Only 1 selects the DuckDuckGo search page, and every
 * other value, including the unset -1, gives the Google one.
 */
package app.core

import android.content.SharedPreferences

/** Web search suggestion settings: suggestions are on while a suggestions engine is chosen. */
class SuggestionsConfig(private val preferences: SharedPreferences) {
    /**
     * -1 is the default, so an unset key means off. Any stored int, 0 included, means on.
     */
    fun suggestionsEnabled() = preferences.getInt(ENGINE_KEY, -1) != -1

    /** The suggestion server the settings name (HOST_KEY), or null for none. */
    fun host(): String? = preferences.getString(HOST_KEY, null)

    /** The chosen engine's web search page, the query at "%s". */
    fun searchPage() = UrlTemplate(if (preferences.getInt(ENGINE_KEY, -1) == 1) "https://duckduckgo.com/?q=%s" else "https://www.google.com/search?q=%s")

    companion object {
        const val ENGINE_KEY = "dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE"
        const val HOST_KEY = "dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_HOST"
    }
}
