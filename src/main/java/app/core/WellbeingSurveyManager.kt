/*
 * Runs a one-time wellbeing survey tip and the survey behind it. The manager registers itself as
 * provider of the WELLBEING_INITIATIVE_FIRST_SURVEY notice. It reports that notice as enabled
 * while usage access is granted and bit 1 of a survey-flags preference is clear, and it builds the
 * tip card. runSurveyFlow waits for an answer sheet, saves responses and can call
 * filterLongUsageApps. That method loads the last day of foreground usage off the main thread,
 * offers the longest-used apps, and splits them into two lists by the user's choice. Setting the
 * flags bit turns the tip off, and changes to four preference keys make the manager register with
 * configStore again.
 */
package app.core

import android.content.SharedPreferences
import androidx.core.content.edit
import dralalio.launcher.R
import java.time.Clock
import dralalio.launcher.usage.stats.UnknownAppUseException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

class WellbeingSurveyManager(
    appStore: AppStore,
    private val configStore: ConfigStore2,
    private val consentProvider: ConsentProvider,
    private val tipContext: FeatureA,
    private val dispatcher: Tagged,
    private val usageStats: CoroutineScope2,
    private val preferences: SharedPreferences,
    private val surveyRepository: SurveyResponseRepository,
    private val connectivity: EventSource3,
    private val surveyStore: Marker2,
    private val scheduler: ManagedProfileController,
    private val settings: AppsProvider,
    private val clock: Clock,
    private val appRepository: AppRepository,
    private val responseHandler: ResponseHandler,
    private val delayer: Delayer,
) : NotificationSettings, SurveyStateHolder, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * The same object as the usageStats parameter, exposed under another name.
     */
    @JvmField val scope: CoroutineScope2 = usageStats

    /**
     * The notice provider, the preference listener and the app-store listener are all attached
     * during construction, so they are live as soon as the object exists.
     */
    init {
        configStore.register(NoticeKind.WELLBEING_INITIATIVE_FIRST_SURVEY, this)
        preferences.registerOnSharedPreferenceChangeListener(this)
        appStore.listeners.addListener(this)
    }

    /**
     * Moves the blocking usage query onto Dispatchers.IO and returns its Result as is, so a
     * failure arrives as Result.failure instead of being thrown.
     */
    internal suspend fun loadSurveyState(): Result<List<UsageStatsEntry<AppItem, Duration>>> =
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            loadSurveyStateBlock(this@WellbeingSurveyManager)
        }

    /** Each launchable app of this profile with its foreground time over the last day. */
    private fun loadSurveyStateBlock(manager: WellbeingSurveyManager): Result<List<UsageStatsEntry<AppItem, Duration>>> {
        val context = ContextRegistry.appContext
        // Fails with UnknownAppUseException when there is no app context or no usage access;
        // filterLongUsageApps casts every load failure to that type.
        if (context == null || !(manager.consentProvider as AppListRepository).hasUsageAccess()) {
            return Result.failure(UnknownAppUseException())
        }
        val now = System.currentTimeMillis()
        // The window is the 86,400,000 ms (24 hours) before now, and the returned map holds one
        // aggregated entry per package.
        val usage = (context.getSystemService(android.content.Context.USAGE_STATS_SERVICE) as android.app.usage.UsageStatsManager)
            .queryAndAggregateUsageStats(now - 86_400_000L, now)
        val launcherApps = context.getSystemService(android.content.pm.LauncherApps::class.java)
        val user = android.os.Process.myUserHandle()
        // Packages without a launchable activity for this user are dropped, and only the first
        // activity counts. So each package gives at most one entry: 40 used packages, of which 25
        // can be launched, give 25 entries.
        return Result.success(usage.values.mapNotNull { stats ->
            launcherApps.getActivityList(stats.packageName, user).firstOrNull()?.let {
                UsageStatsEntry(AppItem(it), stats.totalTimeInForeground.milliseconds)
            }
        })
    }

    suspend fun awaitSurveyAnswer(): ActionSetupResult {
        // Suspends until the sheet returns. A result that is not an ActionPair throws
        // ClassCastException.
        val surveyState = DialogPopup.awaitSheet(appRepository, ActionDispatcher4(9))
        return (surveyState as ActionPair).action
    }

    suspend fun runSurveyFlow() {
        val action = awaitSurveyAnswer()
        when (action) {
            ActionSetupResult.POSITIVE -> {
                val saved = surveyRepository.saveResponses(
                    true,
                    UiActionDispatcher(
                        17,
                        ActionDispatcher4(10)
                    )
                )
                // Goes on only if the responses were saved and usage access is still granted;
                // otherwise nothing is written and the tip stays enabled.
                if (saved && (consentProvider as AppListRepository).hasUsageAccess()) {
                    val surveyEnabled =
                        FeatureFlags.surveyEnabled && (connectivity as ConnectivityMonitor).isOnline()
                    if (surveyEnabled) {
                        // getOrNull turns a failed pick, such as no app reaching ten minutes, into
                        // null, which continues to the flag write like POSITIVE.
                        val pickResult = filterLongUsageApps(false).getOrNull()
                        when (pickResult) {
                            ActionSetupResult.NEGATIVE ->
                                // Remind the user tomorrow
                                preferences.edit {
                                    // After NEGATIVE the cooldown is set to now plus 24 hours, and
                                    // the flow still falls through to the flag write below.
                                    putLong(
                                        "dralalio.launcher.key.APP_USE_SURVEY_NEXT_COOLDOWN_EXPIRATION",
                                        System.currentTimeMillis() + 86_400_000L
                                    )
                                }

                            ActionSetupResult.POSITIVE -> Unit
                            ActionSetupResult.NEUTRAL ->
                                return

                            null -> Unit
                        }
                    }
                    // Usage access is checked again after the pick. Writing bit 1 raises
                    // onSharedPreferenceChanged for the flags key and makes isEnabledFor return
                    // false.
                    if (consentProvider.hasUsageAccess()) {
                        delayer.delay(2000)
                        // Bit 1 of the survey flags marks the survey as taken
                        preferences.edit {
                            putInt(
                                "dralalio.launcher.key.WELLBEING_SURVEY_FLAGS",
                                preferences.getInt("dralalio.launcher.key.WELLBEING_SURVEY_FLAGS", 0) or 1
                            )
                        }
                    }
                }
            }

            ActionSetupResult.NEGATIVE -> {
                // A second prompt: POSITIVE here marks the survey as taken without saving any
                // responses, while any other answer restarts the whole flow.
                val action = (responseHandler as ResponsePrompt).awaitResponse()
                if (action == ActionSetupResult.POSITIVE) {
                    preferences.edit {
                        putInt(
                            "dralalio.launcher.key.WELLBEING_SURVEY_FLAGS",
                            preferences.getInt("dralalio.launcher.key.WELLBEING_SURVEY_FLAGS", 0) or 1
                        )
                    }
                } else {
                    // Ask again
                    runSurveyFlow()
                }
            }

            // The flags are left unchanged, so the tip stays enabled.
            ActionSetupResult.NEUTRAL -> Unit
        }
    }

    /**
     * @param showUsageAccessSettings  When true, waits two seconds after the apps were updated.
     */
    suspend fun filterLongUsageApps(showUsageAccessSettings: Boolean): Result<ActionSetupResult> {
        val usageEntriesResult = loadSurveyState()
        // Every load failure shows the dialog with action 11 and returns the failure without
        // showing the picker.
        val usageEntries = usageEntriesResult.getOrElse { e ->
            val exception = e as UnknownAppUseException
            val actionUpdateState = ActionDispatcher4(11)
            DialogPopup.showDialog(appRepository, actionUpdateState)
            return Result.failure(exception)
        }

        val maxApps = 6
        val usageEntryLongEnoughToShow = 10.minutes
        // Usages of 45, 30, 12, 9 and 3 minutes give 45, 30 and 12, longest first. If more than
        // six apps qualify, only the six longest are kept.
        val topEntries =
            usageEntries
                .filter { it.usage >= usageEntryLongEnoughToShow }
                .sortedWith(compareByDescending { it.usage })
                .take(maxApps)

        if (topEntries.isEmpty()) {
            val actionUpdateState = ActionDispatcher4(11)
            DialogPopup.showDialog(appRepository, actionUpdateState)
            return Result.failure(
                NoSuchElementException("No apps with a duration of at least $usageEntryLongEnoughToShow")
            )
        }

        val shouldShowAsNewDistractingApps = ResumeAction(topEntries, 8, NoOpCallback())
        val dispatchResult = DialogPopup.awaitSheet(appRepository, shouldShowAsNewDistractingApps)
        val userAction = dispatchResult as ActionPair
        val state = userAction.action
        val selectedApps = userAction.items
        when (state) {
            ActionSetupResult.POSITIVE -> {
                // Shown apps the user did not select go to fallbackValue, and the selected ones go
                // to usageStatsLauncher. With top apps A, B and C and B picked, the lists become
                // [B] and [A, C].
                val otherAppsNames =
                    topEntries
                        .map { it.item }
                        .filter { !selectedApps.contains(it) }
                val state = dispatcher as UsageAppLists
                state.usageStatsLauncher.update(selectedApps, false)
                state.fallbackValue.update(otherAppsNames, false)
                if (showUsageAccessSettings) {
                    delayer.delay(2000)
                }
            }

            // Both lists are emptied. The follow-up prompt's answer is ignored, and the method
            // returns success(NEGATIVE).
            ActionSetupResult.NEGATIVE -> {
                // Update the state of the apps to not show any top apps in the widgets
                val state = dispatcher as UsageAppLists
                state.usageStatsLauncher.clear()
                state.fallbackValue.clear()
                (responseHandler as ResponsePrompt).awaitResponse()
            }

            ActionSetupResult.NEUTRAL -> {
                // Reloads usage and shows the sheet again with the flag set, so a later POSITIVE
                // waits two seconds before returning.
                return filterLongUsageApps(true)
            }
        }
        return Result.success(state)
    }

    override fun refresh() {
        configStore.register(NoticeKind.WELLBEING_INITIATIVE_FIRST_SURVEY, this)
    }

    /**
     * Any other notice kind throws IllegalArgumentException. Flags 0 or 2 leave the notice
     * enabled, while 1 or 3 disable it.
     */
    override fun isEnabledFor(noticeKind: NoticeKind): Boolean {
        require(noticeKind == NoticeKind.WELLBEING_INITIATIVE_FIRST_SURVEY)
        return (consentProvider as AppListRepository).hasUsageAccess() &&
                (preferences.getInt(
                    "dralalio.launcher.key.WELLBEING_SURVEY_FLAGS",
                    0
                ) and 1) != 1
    }

    // Refresh the survey tip when one of these preferences changes
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // A null key is ignored, and so is any key outside the four listed.
        val propertyName = key ?: return
        when (propertyName) {
            "dralalio.launcher.key.WELLBEING_SURVEY_FLAGS",
            "dralalio.launcher.key.SLEEP_SURVEY_ENABLED",
            "dralalio.launcher.key.NEXT_USAGE_REPORT_TIME",
            "dralalio.launcher.key.ANALYTICS" ->
                configStore.register(NoticeKind.WELLBEING_INITIATIVE_FIRST_SURVEY, this)
        }
    }

    /**
     * Only the survey notice kind is accepted. The card's action wraps this manager, so tapping it
     * leads back into this class.
     */
    override fun createTutorial(noticeKind: NoticeKind, settingsProvider: TipRequest): SlotViewItem {
        require(noticeKind == NoticeKind.WELLBEING_INITIATIVE_FIRST_SURVEY)
        val action = ActionDispatcher2(10, this)
        // Mask 212: the message comes from its resource, and the card has a button.
        return FeatureA.create(
            tipContext, settingsProvider,
            R.string.wi_survey_onboarding_tip_message, null,
            R.string.button_show_me_how, R.drawable.ic_ip_act_survey,
            action, 212
        )
    }
}
