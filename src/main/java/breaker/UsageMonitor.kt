/*
 * Runs a usage-break state machine for a set of monitored apps, driven by screen on/off progress,
 * app events and group changes. The state is Idle, Disabled, or Paused holding the state to return
 * to. Every state change goes through applyState, which cancels the running state coroutine and
 * starts the one for the new state. A BreakSession marks the start of the window that fetchUsage
 * queries, and it is replaced after a long screen-off. While a session still has isNew set,
 * pausing it or creating it after a long screen-off clears the flag, cancels notification id 2 and
 * syncs the breaker channel to the notification setting.
 */
package breaker

import dralalio.launcher.usage.stats.UnknownAppUseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UsageMonitor(
    component: UsageComponent,
    launcher: ActivityLauncher,
    preferences: PrefsHelper,
    coroutineScope: CoroutineScope,
    viewScope: ViewScope,
    flags: FlagController,
    scheduleRegistry: ScheduleRegistry,
    emitter: Emitter
) : ProgressCallback, PopupView, EventHandler, StateHandler {

    /**
     * Constructor arguments are kept as public properties so that the companion's fetchUsage and
     * the launched coroutines, which receive only the monitor, can reach them.
     */
    val context = component
    val stateHolder = preferences
    val scope = coroutineScope
    val store = viewScope
    val policy = flags
    val registry = scheduleRegistry
    val eventSink = emitter

    /**
     * Paused nests the state to restore on the next screen-on. switchToIdle never leaves Disabled,
     * whether it stands alone or sits inside Paused.
     */
    var usageState: BreakerState
    /**
     * Holds the elapsed value recorded at the last screen-off. It starts at 0, so the first
     * screen-on whose elapsed exceeds 600000 opens a new session.
     */
    var lastUpdateTime: Long = 0L
    var refreshJob: Job? = null
    /**
     * Holds the coroutine of the current state, and is null while Paused.
     */
    var stateJob: Job? = null
    val monitoredGroup: AppGroup
    var monitoredItems: Set<String>
    val launchTracker: LaunchTracker
    var session: BreakSession

    init {
        val initialState: BreakerState = if ((flags as UsageSettings).isBreakerEnabled()) Idle else Disabled
        val prefs = preferences as AppPreferences
        // Any breaker mode other than 1 starts the monitor paused, keeping the computed state to
        // resume to.
        usageState = if (prefs.breakerMode != 1) Paused(initialState) else initialState
        val groups = viewScope as DefaultViewScope
        monitoredGroup = groups.monitoredGroup
        monitoredItems = collectMonitoredIds()
        launchTracker = (launcher as DefaultActivityLauncher).tracker
        // The session must exist before applyState runs, because a Paused state reads and clears
        // its isNew flag.
        session = BreakSession(System.currentTimeMillis())
        prefs.listeners.register(this)
        scheduleRegistry.listeners.add(this)
        groups.register(this)
        (emitter as DefaultEmitter).listeners.register(this)
        launchTracker.listeners.register(this)
        // Runs after all fields are set and every listener is registered, and starts the first
        // state's coroutine.
        applyState(usageState)
        val notificationEnabled = (component.flags as UsageSettings).isNotificationEnabled()
        val notifications = component.notifications
        notifications.services.notificationHelper.manager.cancel(null, 2)
        val channel = NotificationChannelKind.USAGE_BREAKER
        notifications.channels.setEnabled(channel, notificationEnabled)
    }

    override fun onResume() {
        if (session.isNew) {
            refreshJob?.cancel()
            // Cancelling first keeps a single refresh running when the monitor is resumed
            // repeatedly.
            refreshJob = scope.launch { refreshUsage(this@UsageMonitor) }
        }
    }

    override fun onPause() {}

    override fun onEvent(event: AppEvent) {}

    override fun onAppEvent(type: Int, app: AppInfo) {
        // Because && binds tighter than ||, either a type 1 event for a monitored app or any type
        // 8 event while Idle resets the state to Idle.
        if (monitoredItems.contains(app.appId) && type == 1 || type == 8 && usageState is Idle) {
            switchToIdle()
        }
    }

    override fun matchesQuery(item: SearchItem, sequence: CharSequence): Boolean = false

    override fun onSelectionChanged(first: Set<*>, second: Set<*>, third: Set<*>) {}

    override fun onProgress(state: ScreenState, timestamp: Long, elapsed: Long) {
        val previous = usageState
        when (state) {
            ScreenState.ON -> {
                // Off for more than ten minutes: start a new session dated five minutes back
                if (elapsed - lastUpdateTime > 600000L) {
                    val newSession = BreakSession(timestamp - 300000L)
                    session = newSession
                    if (newSession.isNew) {
                        newSession.isNew = false
                        val component = context
                        val notificationEnabled = (component.flags as UsageSettings).isNotificationEnabled()
                        val notifications = component.notifications
                        notifications.services.notificationHelper.manager.cancel(null, 2)
                        val channel = NotificationChannelKind.USAGE_BREAKER
                        notifications.channels.setEnabled(channel, notificationEnabled)
                    }
                    switchToIdle()
                    return
                }
                // After a shorter screen-off, the state saved at screen-off is restored and the
                // current session is kept.
                if (previous is Paused) {
                    usageState = previous.resumeState
                    applyState(usageState)
                }
            }
            ScreenState.OFF -> {
                // Wrapping the previous state keeps it for the next screen-on. applyState cancels
                // the running coroutine and starts none.
                usageState = Paused(previous)
                applyState(usageState)
                lastUpdateTime = elapsed
            }
        }
    }

    override fun onGroupChanged(
        group: AppGroup,
        first: List<*>,
        second: List<*>,
        third: List<*>,
        fourth: List<*>,
        firstFlag: Boolean,
        secondFlag: Boolean
    ) {
        // Only changes to the watched group rebuild the id set.
        if (group == monitoredGroup) {
            monitoredItems = collectMonitoredIds()
        }
    }

    override fun onStateSync(source: SyncSource, syncState: SyncState, flag: Boolean) {}

    fun switchToIdle() {
        // Disabled, bare or inside Paused, is kept unchanged.
        if (usageState is Disabled || (usageState as? Paused)?.resumeState is Disabled) return
        usageState = Idle
        applyState(usageState)
    }

    fun applyState(state: BreakerState) {
        // Cancelling before launching keeps at most one state coroutine per monitor.
        stateJob?.cancel()
        val job: Job? = when (state) {
            is Disabled -> scope.launch { awaitBreakerEnabled(this@UsageMonitor) }
            is Idle -> scope.launch { trackUsage(this@UsageMonitor) }
            is Paused -> {
                val current = session
                // Clearing isNew stops onResume from launching refreshUsage for this session, and
                // limits the notification reset to once per session.
                if (current.isNew) {
                    current.isNew = false
                    val component = context
                    val notificationEnabled = (component.flags as UsageSettings).isNotificationEnabled()
                    val notifications = component.notifications
                    notifications.services.notificationHelper.manager.cancel(null, 2)
                    val channel = NotificationChannelKind.USAGE_BREAKER
                    notifications.channels.setEnabled(channel, notificationEnabled)
                }
                null
            }
        }
        stateJob = job
    }

    fun collectMonitoredIds(): Set<String> {
        // Duplicate ids collapse into one entry in the set.
        val collection = monitoredGroup.map { it.id }
        return collection.toSet()
    }

    companion object {
        @JvmField
        val breakDurations = longArrayOf(5L, 10L, 20L, 30L, 45L, 60L, 90L, 120L, 180L, 240L)

        @JvmStatic
        suspend fun fetchUsage(monitor: UsageMonitor): UsageResult {
            // The until range runs from the session start and excludes the current millisecond.
            val range = monitor.session.startTime until System.currentTimeMillis()
            val result = (monitor.policy as UsageSettings).queryUsage(range)
            val error = result.exceptionOrNull()
            if (error == null) {
                return result.getOrThrow()
            }
            // Only this exception type is expected here, and any other failure makes the cast
            // throw.
            error as UnknownAppUseException
            val kind = NoticeKind.USAGE_BREAKER_NO_USAGE_PERMISSION
            val component = monitor.context
            component.notices.show(kind, component)
            // Callers get a zero total and empty trackers instead of an exception.
            return UsageResult(
                0L,
                UsageTracker.EMPTY,
                UsageTracker.EMPTY
            )
        }
    }
}
