/*
 * refresh is the single update path: the time tick, a permission answer and a weather reload all
 * call it. It rechecks the calendar permission, then rebuilds agendaData from the events text and
 * the next weather transition while keeping the previous highlighted event. Finally it pushes the
 * new data as a change payload to every clock agenda row in the home list.
 */
package app.core

import android.Manifest
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The clock row's agenda: the current calendar events it shows, for a pro user who turned the
 * calendar events on, and the calendar permission they need; redraws the row on change and on the
 * clock's tick.
 */
class AgendaHost(
    private val home: HomeFragment,
    private val permissions: PermissionChecker,
    private val requester: PermissionRequester,
    private val scope: CoroutineScope,
    private val preferences: SharedPreferences,
    private val proState: BadgeStore,
) : CalendarView, TimeListener, SurveyCallback {
    @JvmField var events: CalendarEventsController? = null
    @JvmField var weatherStore: WeatherStore? = null
    @JvmField var hasPermission = permissions.hasPermission(Manifest.permission.READ_CALENDAR)
    /**
     * Starts empty, so the first refresh carries a null event forward.
     */
    @JvmField var agendaData = AgendaData(null, null, null)

    init {
        permissions.listeners.addListener(this)
    }

    override fun refresh() {
        hasPermission = permissions.hasPermission(Manifest.permission.READ_CALENDAR)
        // Both the preference and the pro state must be on, and proState must be a
        // LayoutRepository for the cast to hold.
        val shown = preferences.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false) && (proState as LayoutRepository).state.enabled
        // The weather line: the next change of the loaded forecast, for a pro user who turned weather on.
        val weather = preferences.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false) && (proState as LayoutRepository).state.enabled
        // The callback runs refresh again, so reloaded weather shows without waiting for the next
        // tick.
        if (weather) weatherStore?.refreshIfDue(scope) { refresh() }
        // A stored key that is not WeatherData gives no transition.
        val transition = if (weather) (weatherStore?.key as? WeatherData)?.findTransition(System.currentTimeMillis()) else null
        agendaData = AgendaData(if (shown) events?.currentEventText else null, transition, agendaData.event)
        // agendaData is updated even while detached, so the next bind sees the current value.
        if (!home.isAttached()) return
        val differ = home.sharedState.listDiffer
        // Row positions come from scanning the current items, and onChanged with agendaData as
        // payload lets each row update in place.
        differ.items.forEachIndexed { i, item -> if (item is ClockAgendaItem) differ.callback.onChanged(i, 1, agendaData) }
    }

    override fun onTimeTick(time: Long) = refresh()

    /** A permission answer: the agenda shows whether it may read the calendar now. */
    override fun onSubmit(activity: BaseLauncherActivity, text: String, value: Boolean) = refresh()

    fun requestPermission() {
        scope.launch { requester.requestPermission(Manifest.permission.READ_CALENDAR) }
    }
}
