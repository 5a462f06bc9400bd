package app.core

import android.content.SharedPreferences

/** Web search suggestion settings: suggestions are on while a suggestions engine is chosen. */
class SuggestionsConfig(private val preferences: SharedPreferences) {
    fun suggestionsEnabled() = preferences.getString(ENGINE_KEY, null) != null

    companion object {
        const val ENGINE_KEY = "dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE"
    }
}
