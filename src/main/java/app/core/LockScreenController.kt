/*
 * Locks the device either through the accessibility service's global lock action or, when the
 * workaround preference is set, by running a key event through a root shell. Two preference values
 * are cached in fields and refreshed by the shared-preferences listener registered in init, and
 * onResult recomputes the enabled flag. When locking cannot go ahead, applyLockScreenAction shows
 * a setup dialog and, on a positive answer, turns the action on, clears the workaround and opens
 * accessibility settings if the service is not yet enabled. openAccessibilitySettings launches
 * only after a restricted-settings check passes.
 */
package app.core

import android.accessibilityservice.AccessibilityService
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.provider.Settings
import dralalio.launcher.R
import dralalio.launcher.lock_screen.LockScreenService

class LockScreenController(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val settingsProvider: BadgeStore,
    private val dispatchers: AppRepository,
    private val appScope: AppStore
) : SharedPreferences.OnSharedPreferenceChangeListener,
    ActionStateListener,
    ResultListener {

    companion object {
        private const val KEY_LOCK_SCREEN_ACTION_ENABLED =
            "dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED"

        private const val KEY_USE_LOCK_SCREEN_WORKAROUND =
            "dralalio.launcher.key.USE_LOCK_SCREEN_WORKAROUND"
    }

    /**
     * Read once at construction; when false, lockDevice never touches the accessibility service.
     */
    private val isApiSupported = FeatureFlags.SUPPORTS_LOCK_SCREEN
    private var lockScreenActionEnabled = isLockScreenActionEnabled()
    /**
     * Defaults to false, so the accessibility path is used unless the preference is explicitly
     * set.
     */
    private var useLockScreenWorkaround =
        preferences.getBoolean(KEY_USE_LOCK_SCREEN_WORKAROUND, false)

    init {
        preferences.registerOnSharedPreferenceChangeListener(this)
        AnalyticsEvents.registerSettingsObserver(settingsProvider, this)
    }

    override fun onResult(state: AccessState) {
        lockScreenActionEnabled = isLockScreenActionEnabled()
    }

    /**
     * True only when both the stored preference and the settings provider's state are enabled; a
     * missing preference counts as false.
     */
    fun isLockScreenActionEnabled(): Boolean {
        return preferences.getBoolean(KEY_LOCK_SCREEN_ACTION_ENABLED, false)
                && (settingsProvider as LayoutRepository).getState().enabled
    }

    /**
     * Searches the system's list of enabled accessibility services for this app's
     * LockScreenService, accepting either the full or the short component form; a null setting
     * means not enabled.
     */
    fun isAccessibilityServiceEnabled(): Boolean {
        val flattenedString = Settings.Secure.getString(
            context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        )
        if (flattenedString != null) {
            val componentName = ComponentName(context, LockScreenService::class.java)
            return InitialLetterUtil.containsService(flattenedString, componentName.flattenToString(), false)
                || InitialLetterUtil.containsService(flattenedString, componentName.flattenToShortString(), false)
        }
        return false
    }

    /**
     * Suspends until the dialog is answered; NEUTRAL changes nothing, and NEGATIVE writes false
     * only when enabled is true.
     */
    suspend fun applyLockScreenAction(enabled: Boolean) {
        val setupResult = DialogPopup.awaitDialog(
            dispatchers, SettingsDialogAction(this, enabled, 3)
        )
        when (setupResult) {
            ActionSetupResult.NEUTRAL -> Unit
            ActionSetupResult.POSITIVE -> {
                // Writes only when turning on and the action is not already enabled, so an
                // existing value is left untouched.
                if (enabled && !isLockScreenActionEnabled()) {
                    DialogMessages.putBoolean(preferences, KEY_LOCK_SCREEN_ACTION_ENABLED, true)
                }
                // Clearing the workaround makes later lockDevice calls take the accessibility
                // path.
                if (useLockScreenWorkaround) {
                    DialogMessages.putBoolean(preferences, KEY_USE_LOCK_SCREEN_WORKAROUND, false)
                }
                if (!isAccessibilityServiceEnabled()) {
                    openAccessibilitySettings()
                }
            }
            ActionSetupResult.NEGATIVE -> {
                if (enabled) {
                    DialogMessages.putBoolean(preferences, KEY_LOCK_SCREEN_ACTION_ENABLED, false)
                    return
                }
            }
        }
    }

    suspend fun openAccessibilitySettings() {
        val background = RestrictedSettingsKind.KIND_SEVEN.checkRestrictedSettings(context, dispatchers, appScope)
        // A false check result ends here without opening settings.
        if (!background) return
        val intent = Intent("android.settings.ACCESSIBILITY_SETTINGS")
        JobCanceller.putSettingsFragmentArgs(
            intent, ComponentName(context, LockScreenService::class.java).flattenToString()
        )
        IntentLauncher.launch(intent, context, null)
    }

    /**
     * Keys other than the two handled ones, including a null key, are ignored.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == KEY_LOCK_SCREEN_ACTION_ENABLED) {
            lockScreenActionEnabled = isLockScreenActionEnabled()
            return
        }
        if (key == KEY_USE_LOCK_SCREEN_WORKAROUND) {
            useLockScreenWorkaround = sharedPreferences.getBoolean(key, false)
            return
        }
    }

    /**
     * Returns true only when the lock actually ran; for example, with the workaround off and the
     * API supported, a running service returns performGlobalAction's result, a missing instance
     * with the service still enabled shows the broken-service dialog, and otherwise the setup
     * dialog runs, all returning false.
     */
    suspend fun lockDevice(enabled: Boolean): Boolean {
        if (!useLockScreenWorkaround) {
            var executed = false
            if (isApiSupported) {
                val service = LockScreenService.instanceRef?.get()
                if (service != null) {
                    executed = service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN)
                    if (!executed) {
                        StringUtils.showToast(context, R.string.error_unknown, context, 0)
                        return executed
                    }
                    return executed
                }
                if (isAccessibilityServiceEnabled()) {
                    ServiceDialogs.showBrokenServiceDialog(
                        context,
                        dispatchers, R.string.accessibility_service_broken_title,
                        R.string.accessibility_service_broken_text_explanation,
                        DialogAction(12)
                    )
                    return false
                }
                applyLockScreenAction(enabled)
                return executed
            }
            return executed
        }
        // Sends the power key event through a root shell and waits for its exit code.
        val status = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            RootShell.exec("input keyevent 26")
        }
        // Exit code 0 counts as success; any other code falls through to the fallbacks below.
        if (status == 0) {
            return true
        }
        // Without API support only a message dialog is shown, and the result is false.
        if (!isApiSupported) {
            DialogPopup.showDialog(dispatchers, MessageEvent(10))
            return status == 0
        }
        // With API support, a failed shell command leads to the accessibility setup flow, still
        // returning false.
        applyLockScreenAction(enabled)
        return status == 0
    }
}
