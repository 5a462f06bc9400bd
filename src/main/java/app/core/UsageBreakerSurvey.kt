/*
 * Decides whether to raise the usage-breaker survey notice and supplies its tip. Eligibility is
 * checked in a coroutine launched on context at construction and on each refresh. When the
 * response repository accepts the eligibility record, a prompt action is saved, the stored and
 * in-memory completion flags are set, and this holder is passed to the notice center. isEnabledFor
 * then reports the in-memory flag, and createTutorial builds the tip view with a completion action
 * bound back to this object.
 */
package app.core

import android.content.SharedPreferences
import dralalio.launcher.R
import kotlinx.coroutines.launch

class UsageBreakerSurvey(
    private val context: Context2,
    preferences: SharedPreferences,
    private val appStore: AppStore,
    private val stateSource: SurveyStateSource,
    private val appsRepository: AppRepository,
    private val surveyResponses: SurveyResponseRepository,
    private val prefsHelper: PrefsHelper,
    private val configStore: ConfigStore2,
    private val noticeCenter: NoticeCenter,
    private val surveyLauncher: FeatureA) : NotificationSettings, SurveyStateHolder {

    private val surveyCompleted: PreferenceProperty<Boolean> =
            PreferenceProperty(preferences, "dralalio.launcher.key.USAGE_BREAKER_SURVEY_COMPLETED", false)
    /**
     * In-memory state reported by isEnabledFor; set to true each time the notice is raised.
     */
    private var completed: Boolean = false

    init {
        context.launch { showSurveyIfEligible() }
    }

    suspend fun showSurveyIfEligible() {
        val shouldShowSurvey = prefsHelper.isEnabled() && !configStore.state.entries.isEmpty()
        // Returns early when the eligibility record is not saved, so no prompt is recorded and
        // both flags stay unchanged.
        if (!surveyResponses.saveResponses(true, EligibilityCheck(shouldShowSurvey, 1))) return

        val prompt = SurveyPrompt(26)
        surveyResponses.saveResponses(true, PromptAction(17, prompt))

        surveyCompleted.set(true)
        completed = true
        noticeCenter.notify(NoticeKind.USAGE_BREAKER_SURVEY, this)
    }

    override fun refresh() {
        context.launch { showSurveyIfEligible() }
    }

    override fun isEnabledFor(field: NoticeKind): Boolean {
        // Only the survey kind is handled, so any other kind throws IllegalArgumentException.
        require(field == NoticeKind.USAGE_BREAKER_SURVEY)
        return completed
    }

    override fun createTutorial(field: NoticeKind, owner: TipRequest): SlotViewItem {
        require(field == NoticeKind.USAGE_BREAKER_SURVEY)
        val onCompleted = SurveyTipAction(4, this)
        return FeatureA.create(surveyLauncher, owner,
                R.string.wi_survey_usage_breaker_feedback_tip_message, null, 0, R.drawable.ic_ip_act_survey,
                onCompleted, 220)
    }
}
