/*
 * Runs the prompts and flows that ask the user to make this app the default home app, and that
 * send the user to a download page when an update is due. The constructor subscribes to prefs for
 * default changes and registers the update notice with eventBus. onDefaultChanged then sets
 * ignoreDefault, which isEnabledFor reads. Notice cards built by createTutorial call
 * promptSetDefault or openDownloadPage. openHomeChooser requests the home role where supported and
 * otherwise goes through openHomeSettings. Both paths end in retrySetDefault while the app is
 * still not default, so each confirmed retry starts another round until the user declines or the
 * app becomes default.
 */
package app.core

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Toast

import dralalio.launcher.R
import dralalio.launcher.ui.FakeActivity
import dralalio.launcher.util.SwitchCaseException
import dralalio.launcher.util.exception.ActivityLaunchFailedException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine

import np.NPFog

/**
 * Manages default launcher related prompts.
 */
class DefaultLauncherManager(
    @JvmField val context: Context,
    private val prefs: DefaultLauncherStatus,
    private val dispatcher: AppRepository,
    private val eventBus: ConfigStore2,
    @JvmField val scope: CoroutineScope,
    private val appState: AppStore,
    private val jobDispatcher: AppRepository,
    private val launchHelper: ActivityLauncher,
    private val lifecycle: LifecycleEventDispatcher,
    private val analytics: Analytics
) : EventHandler,
    NotificationSettings,
    DefaultLauncherCallbacks {

    /** When true, the set-default prompt is not shown. */
    private var ignoreDefault: Boolean = true

    /**
     * Holds the fallback download link, the store package that launchPlayStoreDetails accepts, and
     * the request code for the home-role result.
     */
    companion object {
        private const val URL_EXTERNAL_DOWNLOAD =
            "https://launcher.example/releases"

        private const val MARKET_APP_ID =
            "com.android.vending"

        /**
         * The same code is passed to startForResult, so the result of that one request can be told
         * apart from others.
         */
        private const val REQUEST_HOME_ROLE = 5399
    }

    init {
        // Registering here makes prefs call onDefaultChanged; without it ignoreDefault would stay
        // true and the set-default notice would never be enabled.
        prefs.listeners.add(this)
        eventBus.register(NoticeKind.UPDATE_LAUNCHER, this)
    }

    override fun requestLauncherUpdate() {
        // Registers the update notice again, so the notice can be re-evaluated after construction.
        eventBus.register(NoticeKind.UPDATE_LAUNCHER, this)
    }

    override fun onDefaultChanged(isDefault: Boolean, wasDefault: Boolean) {
        if (isDefault) {
            analytics.logEvent("launcher_set_as_default")

            // The first-time event fires only while lastSetAsDefaultTime() still reports 0 at the
            // moment of this callback.
            if (prefs.lastSetAsDefaultTime() == 0L) {
                analytics.logEvent("launcher_set_as_default_first")
            }
        }
        // The prompt stays suppressed if the app is default now or was default before. For
        // example, isDefault=false and wasDefault=true keeps it hidden; only false/false enables
        // it.
        ignoreDefault = isDefault || wasDefault
        // Re-registers the set-default notice so isEnabledFor is asked again with the new
        // ignoreDefault.
        eventBus.register(NoticeKind.SET_DEFAULT_LAUNCHER, this)
    }

    /** Requests the home role where supported, otherwise falls back to the home settings. */
    suspend fun openHomeChooser(sourceView: View?, forceDefault: Boolean): Boolean {
        // A null intent from the role check means there is nothing to request, so the home
        // settings path is used instead.
        if (FeatureFlags.homeRoleSupported) {
            @Suppress("UNCHECKED_CAST")
            val intent = withContext(
                Dispatchers.Default,
                DefaultLauncherRoleCheck(this, null) as suspend CoroutineScope.() -> Intent?
            ) ?: return openHomeSettings(sourceView, forceDefault)

            // With no sourceView, both the bounds and the launch options stay null.
            intent.sourceBounds = sourceView?.let { DimenUtils.getViewRect(it) }
            val options = sourceView?.let { LaunchOptions.fromView(context, it) }

            // This timestamp feeds the 500 ms check below.
            val beforeLaunch = System.currentTimeMillis()

            scope.launch { awaitResume() }
            // Races the activity result against the next resume of a launcher activity. If the
            // resume comes first, select yields null.
            val returned = scope.launch { awaitResume() }
            val request = scope.async {
                launchHelper.startForResult(intent, REQUEST_HOME_ROLE, options) as ActivityResultData
            }

            val result = select<ActivityResultData?> {
                request.onAwait { it }
                returned.onJoin { null }
            }

            // a request cancelled within 500 ms falls back to the home settings
            val isDefault = if (!TimeUtils.isWithin(beforeLaunch, 500L) || result == null || result.resultCode != 0) {
                prefs.checkIsDefault(forceDefault)
            } else {
                openHomeSettings(sourceView, forceDefault)
            }

            if (isDefault) {
                return true
            }
            // Still not default, so the user is asked whether to try again.
            return retrySetDefault()
        } else {
            return verifyDefaultLauncher(sourceView, forceDefault)
        }
    }

    /** Opens the home settings and asks again if the app did not become the default launcher. */
    suspend fun verifyDefaultLauncher(sourceView: View?, forceDefault: Boolean): Boolean {
        // The state is read before the settings screen opens. This lets a user who was already
        // default skip the retry dialog, whatever the settings screen left behind.
        val wasDefault = prefs.checkIsDefault(forceDefault)
        val isDefault = openHomeSettings(sourceView, forceDefault)

        if (wasDefault)
            return isDefault
        if (!isDefault)
            return retrySetDefault()
        return true
    }

    /** Launches [openHomeChooser] for the given view. */
    fun promptSetDefault(sourceView: View) {
        // Fire and forget: the Boolean result is dropped, and the work runs in scope so it
        // outlives the click.
        scope.launch {
            openHomeChooser(sourceView, false)
        }
    }

    /** Try to set current app as default launcher (may do nothing). */
    suspend fun trySetDefaultLauncher(): SetDefaultResult {
        // Already default means no dialog is shown.
        if (prefs.checkIsDefault(false))
            return SetDefaultResult.ALREADY_DEFAULT

        val result = DialogPopup.awaitDialog(jobDispatcher) { askDefaultHome(it as DialogBuilder, R.string.select_home_first_time) }

        // Any answer other than POSITIVE, such as a dismissal, counts as not default.
        if (result != ActionSetupResult.POSITIVE)
            return SetDefaultResult.STILL_NOT_DEFAULT

        return if (openHomeChooser(null, false))
            SetDefaultResult.NOW_DEFAULT
        else
            SetDefaultResult.STILL_NOT_DEFAULT
    }

    /** open web page for download */
    fun openDownloadPage(sourceView: View) {
        // The store page wins when it can be opened; the web link is only a fallback.
        if (launchPlayStoreDetails(sourceView))
            return

        // A configured "external_download_link" overrides URL_EXTERNAL_DOWNLOAD. The constant is
        // used only when the config returns null.
        val externalDownloadUrl = appState.getString("external_download_link")
            ?: URL_EXTERNAL_DOWNLOAD
        val url = externalDownloadUrl

        ToastUtils.openUrl(context, url)
    }

    /** open Google Play page for this app if available */
    fun launchPlayStoreDetails(sourceView: View): Boolean {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            val uri = Uri.Builder()
                .scheme("market")
                .authority("details")
                .appendQueryParameter("id", "dralalio.launcher")
                .build()

            data = uri
            putExtra(
                Intent.EXTRA_REFERRER,
                Uri.Builder()
                    .scheme("android-app")
                    .authority(context.packageName)
                    .build()
            )
        }
        // Only an activity from the MARKET_APP_ID package is accepted. Pinning its component opens
        // it directly instead of letting any market handler respond. If no such activity exists,
        // the method returns false.
        for (candidate in context.packageManager.queryIntentActivities(intent, 0)) {
            val match = candidate.activityInfo.applicationInfo.packageName == MARKET_APP_ID
            if (match) {
                val activityInfo = candidate.activityInfo
                val componentName = ComponentName(
                    activityInfo.applicationInfo.packageName,
                    activityInfo.name
                )
                intent.component = componentName

                IntentLauncher.start(
                    intent,
                    context,
                    sourceView
                )
                return true
            }
        }
        return false
    }

    /** Opens the home settings, then returns the resulting default launcher state. */
    suspend fun getDefaultLauncherState(): DefaultState {
        // Opening settings waits for the user to come back, so this suspends until the next
        // resume.
        val isDefault = openHomeSettings(null, false)
        return if (isDefault)
            DefaultState.SELF_IS_DEFAULT
        else
            DefaultState.OTHER_IS_DEFAULT
    }

    /**
     * A prompt must be shown if the app is not set as default.
     */
    override fun isEnabledFor(key: NoticeKind): Boolean {
        // Any other notice kind throws SwitchCaseException. Callers may pass only the two
        // registered kinds.
        return when (key) {
            NoticeKind.SET_DEFAULT_LAUNCHER -> ignoreDefault == false
            NoticeKind.UPDATE_LAUNCHER -> prefs.isOutdated
            else -> throw SwitchCaseException(key)
        }
    }

    override fun createTutorial(key: NoticeKind, request: TipRequest): SlotViewItem {
        return when (key) {
            NoticeKind.SET_DEFAULT_LAUNCHER -> {
                // Uses the first-time title while no set-as-default time is recorded, and the
                // "again" title after that.
                val showTip = prefs.lastSetAsDefaultTime() == 0L

                val title = if (showTip) R.string.select_home_first_time
                else R.string.select_home_again

                FeatureA.create(
                    request.feature as FeatureA, request, title, null,
                    R.string.button_sure, R.drawable.ic_ip_act_home,
                    noticeAction { promptSetDefault(it) }, 4
                )
            }

            NoticeKind.UPDATE_LAUNCHER -> {
                // The two update cards differ only in title and button text; both open the
                // download page.
                if (prefs.hasUpdateIssue()) {
                    FeatureA.create(
                        request.feature as FeatureA, request, R.string.update_prompt_issue_title, null,
                        R.string.button_okay, R.drawable.ic_ip_act_alert,
                        noticeAction { openDownloadPage(it) }, 4
                    )
                } else {
                    FeatureA.create(
                        request.feature as FeatureA, request, R.string.update_prompt_outdated_title, null,
                        R.string.button_learn_more, R.drawable.ic_ip_act_alert,
                        noticeAction { openDownloadPage(it) }, 4
                    )
                }
            }

            else -> throw SwitchCaseException(key)
        }
    }

    /** Opens the home settings, waits for the next resume and checks the default launcher. */
    suspend fun openHomeSettings(sourceView: View?, forceDefault: Boolean): Boolean {
        try {
            IntentLauncher.startOrThrow(
                Intent(Settings.ACTION_HOME_SETTINGS),
                context,
                sourceView
            )
        } catch (e: ActivityLaunchFailedException) {
            // Enabling FakeActivity before dispatching the home intent makes it a resolvable home
            // component for that start. Afterwards it is put back to its manifest state.
            // DONT_KILL_APP keeps this process running through both changes.
            try {
                // last resort:
                // enable FakeActivity, dispatch the home intent, then reset FakeActivity again

                val pm = context.packageManager

                val fakeHome = ComponentName(context, FakeActivity::class.java)

                pm.setComponentEnabledSetting(
                    fakeHome,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )

                context.startActivity(
                    Intent(Intent.ACTION_MAIN)
                        .addCategory(Intent.CATEGORY_HOME)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )

                pm.setComponentEnabledSetting(
                    fakeHome,
                    PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                    PackageManager.DONT_KILL_APP
                )
            } catch (innerError: ActivityNotFoundException) {
                // An unresolvable home intent gets a generic error toast. Other failures also show
                // a toast and are logged, so this method never throws from the fallback.
                StringUtils.showToast(context, R.string.error_unknown, context, 0)
            } catch (innerError: Exception) {
                Toast.makeText(
                    context,
                    context.getString(NPFog.d(2141457902)),
                    Toast.LENGTH_SHORT
                ).show()
                CoroutineBuilders.logException(innerError)
            }
        }
        // Reached on every path, including failed launches, so the check always waits for the user
        // to return first.
        awaitResume()
        return prefs.checkIsDefault(forceDefault)
    }

    /** Fills in the home-role prompt: the title and an okay button that answers POSITIVE. */
    private fun askDefaultHome(builder: DialogBuilder, title: Int) {
        builder.setTitle(builder.context.getText(title))
        IntentLauncher.setPositiveButton(builder, builder.context.getText(R.string.button_okay), null, false, false, null, 62)
    }

    /** Asks the user to try again and requests the home role once more on confirmation. */
    suspend fun retrySetDefault(): Boolean {
        val result = DialogPopup.awaitDialog(jobDispatcher) { askDefaultHome(it as DialogBuilder, R.string.select_home_again) }

        return when (result) {
            // Passes forceDefault=true into the next home-role request. Declining any later dialog
            // returns false and ends the cycle.
            ActionSetupResult.POSITIVE -> openHomeChooser(null, true)
            else -> false
        }
    }

    /** Suspends until the next start of a launcher activity. */
    private suspend fun awaitResume() = suspendCancellableCoroutine<Unit> { cont ->
        val observer = ObserverCallback(lifecycle, cont)
        lifecycle.observers.add(observer)
        // Removes the observer when the waiting coroutine is cancelled, so a cancelled wait does
        // not leave it registered.
        cont.invokeOnCancellation { lifecycle.observers.remove(observer) }
    }

    /** A notice card action that gets the clicked view. */
    private fun noticeAction(block: (View) -> Unit): TwoArgFunction = object : TwoArgFunction {
        override fun invoke(card: Any?, view: Any?): Any? {
            // The view argument must be a View; anything else makes the cast throw
            // ClassCastException.
            block(view as View)
            return UnitResult.INSTANCE
        }
    }
}
