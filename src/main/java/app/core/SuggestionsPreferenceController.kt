/*
 * Gives web search suggestions. A query must pass isKeyAllowed, then createPreference wraps it in
 * a flow, and load fetches completions from the configured host as a JSON array. The enabled flag
 * starts from the preferences and is read again, with a cache reload, when the suggestions engine
 * key changes. A metered-network flag is worked out at construction and rechecked by
 * refreshMeteredState.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlin.math.abs

class SuggestionsPreferenceController(
    val context: Context,
    val notifier: ErrorReporter,
    val preferences: SuggestionsConfig,
    val network: NetworkGateway,
    val endpoint: SortScope,
    val cache: SearchToolbarPresenter,
    val cacheInvalidator: HelpItemFactory,
    val scheduler: SearchScheduler,
) : PreferenceSource() {
    val suggestionsListener: SearchToolbarPresenter get() = cache
    var enabled: Boolean = preferences.suggestionsEnabled()
    var suggestions: List<*> = emptyList<Any?>()
    // Tracker that opened web suggestions are reported to.
    @JvmField val dispatcher: AnalyticsTracker = org.koin.core.context.GlobalContext.get().get(AnalyticsTracker::class)

    // True while the active network is metered and background data is restricted.
    var currentWindowRadius: Boolean

    init {
        // The network gateway must be a RetryingHttpClient, or construction throws.
        val client = network as RetryingHttpClient
        currentWindowRadius = DeviceApi.hasRestrictBackground &&
            client.connectivityManager().isActiveNetworkMetered() &&
            NetworkPolicy.restrictBackgroundStatus(client.connectivityManager()) == 3
    }

    /**
     * Both jobs are built on first access with no locking, so first access must not happen on two
     * threads at once.
     */
    val updateJob = lazy(LazyThreadSafetyMode.NONE, SuggestionsLazyInitializer(this, 0))

    val clearJob = lazy(LazyThreadSafetyMode.NONE, SuggestionsLazyInitializer(this, 1))

    override fun createPreference(query: String, previousQuery: String): Flow<*> {
        return FallbackPreference(PreferenceAction(this, query, previousQuery, null))
    }

    override fun isKeyAllowed(key: String): Boolean {
        return enabled && !InitialLetterUtil.isBlank(key)
    }

    fun refreshMeteredState(): Boolean {
        // Once the flag is false it stays false. Only a true flag is ever checked again.
        if (!currentWindowRadius) return currentWindowRadius

        val client = network as RetryingHttpClient
        val isMetered = DeviceApi.hasRestrictBackground &&
            client.connectivityManager().isActiveNetworkMetered() &&
            NetworkPolicy.restrictBackgroundStatus(client.connectivityManager()) == 3

        currentWindowRadius = isMetered
        return isMetered
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // All other keys are ignored. The cache reload lets shown results follow the new enabled
        // state.
        if (key == "dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE") {
            enabled = preferences.suggestionsEnabled()
            cache.reloadResults()
        }
    }

    /** The suggestion server's completions of the query; none without a server or when it can't be reached. */
    fun load(query: String): List<String> {
        val host = preferences.host() ?: return emptyList()
        return try {
            // The query is URI-encoded and appended to host plus /complete?q=.
            val found = org.json.JSONArray((network as RetryingHttpClient).get(host + "/complete?q=" + android.net.Uri.encode(query)))
            (0 until found.length()).map { found.getString(it) }
        } catch (e: java.io.IOException) {
            emptyList()
        } catch (e: org.json.JSONException) {
            // Badly formed JSON also gives an empty list instead of an exception.
            emptyList()
        }
    }

    // Waits briefly, and longer for short queries or small edits, before suggestions are fetched.
    suspend fun debounceSuggestions(query: String, previousQuery: String) {
        delay(50L)
        val length = query.length
        val previousLength = previousQuery.length
        // && binds before ||. Length 3 waits 400 ms in all. Going from 8 to 9 characters waits 50
        // ms, because 10 is a multiple of 5. Going from 9 to 10 waits 400 ms. Going from 7 to 12
        // waits 50 ms.
        if (length < 7 || abs(length - previousLength) <= 1 && (length + 1) % 5 != 0) {
            delay(350L)
        }
    }

    companion object
}
