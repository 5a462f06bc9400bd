/*
 * Shows diagnostic and debug information for the launcher, one suspend method per check, each
 * ending in a dialog shown through the injected AppRepository. Slow lookups such as the event
 * history, server diagnostics and install source run on background dispatchers, and dialogs are
 * built after the coroutine returns to its caller's context. Dependencies are resolved from Koin:
 * some up front as lazy fields, most with get() at the moment a check runs. Expected failures such
 * as VeException, ReferrerException and ServerConnectionException go to ErrorReporter instead of
 * showing a dialog.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.InstallSourceInfo
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.widget.Toast
import androidx.annotation.ColorInt
import dralalio.launcher.R
import dralalio.launcher.core.LauncherApplication
import dralalio.launcher.play_store.ReferrerDetails
import dralalio.launcher.play_store.ReferrerException
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.VeException
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import np.NPFog
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class DiagnosticsPresenter(
    launcherActivity: BaseLauncherActivity,
) : KoinComponent {

    val activity: BaseLauncherActivity = launcherActivity

    /**
     * Lazy Koin injections: nothing is resolved until .value is read, either by the getters below
     * or directly, as prefsLazy and settingsLazy are.
     */
    val scopeLazy = inject<AppRepository>()
    val settingsLazy = inject<OnboardingState>()
    val prefsLazy = inject<SharedPreferences>()
    val exceptionHandlerLazy = inject<ErrorReporter>()

    /**
     * Every read goes through the lazy delegate, so the first access resolves the repository.
     */
    val uiScope: AppRepository get() = scopeLazy.value
    val exceptionHandler: ErrorReporter get() = exceptionHandlerLazy.value

    suspend fun showAppInfo() {
        // Returns silently outside debug builds; describe() then runs on the Default dispatcher.
        if (!LauncherApplication.isDebug) return

        val output = withContext(Dispatchers.Default) {
            get<AppInfoSource>().describe()
        }

        val title = activity.getString(NPFog.d(2141457925))
        uiScope.showDialog { TextDialog(title, output) }
    }

    suspend fun showRecentEvents() {
        if (!LauncherApplication.isDebug) return

        // Loads events from the window ending now and starting at now minus since's offset, on the
        // IO dispatcher.
        val now = System.currentTimeMillis()
        // the last seven days
        val since = now - 604800000L
        val events = withContext(Dispatchers.IO) {
            get<EventHistory>().load(since, now)
        }

        val builder = StringBuilder()
        val format: Format = SimpleDateFormat("dd.MM.yy HH:mm", Locale.getDefault())
        // One line per event: its label, a space, then the time in the device locale, for example
        // "Unlock 03.04.24 14:05".
        for (event in events) {
            builder.append(event.label.toString() + " ")
            builder.append(format.format(event.timestamp))
            builder.append("\n")
        }
        uiScope.showDialog { LogDialog(builder) }
    }

    suspend fun showNextAlarm() {
        val dateController = get<ViewMarker>()
        // Waits one second before reading nextAlarm; unlike showAppInfo, this check is not limited
        // to debug builds.
        delay(1000L)

        val nextAlarm = dateController.nextAlarm

        // Formats in GMT with a literal Z, so a nextAlarm of 0 prints "1970-01-01T00:00:00Z".
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("GMT")

        val alarm = format.format(nextAlarm)
        uiScope.showDialog { TextDialog("Next alarm", alarm) }
    }

    suspend fun checkVeStatus() {
        // The "OK" dialog appears only if verify() returns normally; a VeException is reported
        // instead.
        try {
            get<VeStatusProvider>().verify()
            uiScope.showDialog { TextDialog("VE Status", "OK") }
        } catch (e: VeException) {
            exceptionHandler.report(e, null)
        }
    }

    suspend fun checkInvalidIcons() {
        val ctx: Context = activity
        Toast.makeText(ctx, "Loading...", Toast.LENGTH_SHORT).show()

        val s = get<IconPackProvider>()
        val packageName = s.getIconPackPackage()
        // With no icon pack package, iconPack and r are both null, so the following check shows
        // the error toast and returns.
        val iconPack = if (packageName == null) null else s.loadIconPackCached(packageName)
        val r = iconPack?.getStats()
        if (r !is IconDrawables) {
            Toast.makeText(ctx, ctx.getString(NPFog.d(2141457897)), Toast.LENGTH_SHORT).show()
            return
        }

        // Building the list of invalid entries runs on the IO dispatcher.
        val blacklisted = withContext(Dispatchers.IO) {
            DrawableList(iconPack, r)
        }
        val content = buildString {
            if (blacklisted.isEmpty()) {
                append("No invalid icons \uD83C\uDF89")
            } else {
                append("${blacklisted.size} <item> entries in the icon pack's res/xml/drawable.xml file don't point to a valid drawable. Please contact the icon pack developer that they should remove these entries or let them point to a drawable.")
                append("\n\nInvalid entries:\n")
                // Lists each entry's second component, separated by the default ", ".
                append(blacklisted.joinToString(transform = Lookup::component2))
            }
        }

        val packName = get<IconPackProvider>().getIconPackLabel()
        uiScope.showDialog { TextDialog(packName, content) }
    }

    suspend fun checkPlayReferrer() {
        val repo = getKoin().get<BaseActivityPlayStore>()
        try {
            val res: ReferrerDetails = repo.fetchReferrer()
            val text = res.toString()
            uiScope.showDialog { TextDialog("Play Referrer API", text) }
        } catch (e: ReferrerException) {
            exceptionHandler.report(e, null)
        }
    }

    suspend fun buildDiagnostics() {
        val content = buildString {
            append("bil:")
            val billingController = get<BillingRepository>()
            // If the billing client is not ready, reconnect() is called and its result is dropped,
            // so ok is false for this run.
            val ok = billingController.billingClient.isReady || billingController.reconnect().let { false }
            // The first five lines print the negated check, so "bil:false" means billing was
            // ready; pfr and mig print their values unchanged.
            append(!ok).append('\n')
            append("app:")
            val managedProfileController = get<ManagedProfileController>()
            append(!managedProfileController.loadProfileApps("com.android.vending")).append('\n')
            append("src:")
            val hasSource = withContext(Dispatchers.IO) {
                CheckSource.hasSource(activity)
            }
            append(!hasSource).append('\n')
            append("emu:")
            append(!AppConfig.isEmulator)
            append("\ntim:")
            val remoteConfigRepo = get<ClientConfig>()
            // six hours
            append(!isWithin(remoteConfigRepo.lastUpdated(), 21600000L))
            append("\npfr:")
            append(prefsLazy.value.getBoolean("dralalio.launcher.key.PREFER_EXTERNAL_PURCHASE", false))
            append("\nmig:")
            append(withContext(Dispatchers.IO) {
                CheckMigration.hasMigrated(activity)
            }).append('\n')
        }
        // Stays a plain String unless SdkVersions.supportsTypefaceSpan allows the monospace span
        // over the whole text.
        var text: CharSequence = content
        if (SdkVersions.supportsTypefaceSpan) {
            val spannable = SpannableString.valueOf(text)
            text = spannable
            spannable.setSpan(TypefaceSpan(Typeface.MONOSPACE), 0, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        uiScope.showDialog { TextDialog("External check", text) }
    }

    suspend fun showInstallSource() {
        // The install source lookup runs on the IO dispatcher.
        val installSourceInfo: InstallSourceInfo = withContext(Dispatchers.IO) {
            activity.packageManager.getInstallSourceInfo(activity.packageName)
        }
        val content = buildString {
            // packageSource is added only when SdkVersions.supportsPackageSource; null package
            // names are appended as "null".
            if (SdkVersions.supportsPackageSource) {
                append("packageSource: ")
                append(installSourceInfo.packageSource)
                append('\n')
            }
            append("originatingPackageName: ")
            append(installSourceInfo.originatingPackageName)
            append("\ninitiatingPackageName: ")
            append(installSourceInfo.initiatingPackageName)
            append("\ninstallingPackageName: ")
            append(installSourceInfo.installingPackageName)
            append('\n')
        }
        uiScope.showDialog { TextDialog("Install Source Info", content) }
    }

    suspend fun toggleIconAssistant() {
        val s = get<IconPackSource>()
        // The toast does not stop the method; the flag is flipped either way.
        if (!s.enabled) {
            Toast.makeText(activity, "Please enable the Icon Assistant first", Toast.LENGTH_LONG).show()
        }
        // isDisabled holds the new value, so each call toggles isAssistantDisabled.
        val isDisabled = !s.isAssistantDisabled
        s.isAssistantDisabled = isDisabled

        delay(2000L)
        // The survey dialog opens two seconds after the flag change and receives the new state.
        val ctx = uiScope.showDialog { SurveyDialog(isDisabled) }

        delay(2000L)
        // After two more seconds: if the assistant was turned back on, the dialog is dismissed; if
        // it was turned off, the server connection is checked in IA_AUTOCORRECT_AND_RESTORE mode.
        if (!isDisabled) {
            uiScope.dismissDialog(ctx, false)
        } else {
            get<IconSyncManager>().checkServerConnection(settingsLazy.value, IconApplyMode.IA_AUTOCORRECT_AND_RESTORE)
        }
    }

    fun showPrimaryInfo() {
        // The dialog receives this presenter so it can call back into its methods.
        uiScope.showDialog { PrimaryInfoDialog(this@DiagnosticsPresenter) }
    }

    fun showSecondaryInfo() {
        uiScope.showDialog { SecondaryInfoDialog(this@DiagnosticsPresenter) }
    }

    suspend fun showAnalyticsInfo() {
        val title = activity.getText(R.string.dialog_analytics_title)
        // Loaded on the caller's context, unlike the server diagnostics below, which switch to IO.
        val text = get<AnalyticsRepository>().loadAnalyticsInfo()
        uiScope.showDialog { TextDialog(title, text) }
    }

    suspend fun showDebugLog() {
        try {
            val strBuilder = withContext(Dispatchers.IO) {
                // A ServerConnectionException from the IO block is rethrown here and caught below,
                // so no dialog is shown.
                get<ServerDiagnostics>().debugLog()
            }
            uiScope.showDialog { TextDialog("Debug Log", strBuilder) }
        } catch (e: ServerConnectionException) {
            exceptionHandler.report(e, null)
        }
    }

    suspend fun showVendingInfo() {
        try {
            val output = withContext(Dispatchers.IO) {
                get<ServerDiagnostics>().vendingInfo()
            }
            uiScope.showDialog { TextDialog("Debug Log", output) }
        } catch (e: ServerConnectionException) {
            exceptionHandler.report(e, null)
        }
    }

    suspend fun showServerInfo() {
        try {
            val output = withContext(Dispatchers.IO) {
                get<ServerDiagnostics>().serverInfo()
            }
            // Unlike the two methods above, the server info appears in a LogDialog rather than a
            // TextDialog.
            uiScope.showDialog { LogDialog(output) }
        } catch (e: ServerConnectionException) {
            exceptionHandler.report(e, null)
        }
    }

    /**
     * Delegates to TimeUtils.isWithin; buildDiagnostics uses it for the config age line.
     */
    private fun isWithin(startMillis: Long, millis: Long): Boolean = TimeUtils.isWithin(startMillis, millis)

    suspend fun processDrawableList() {
        // Always rejects the call.
        require(false)
    }

    companion object {
        fun BottomSheet.addColorEntry(@ColorInt color: Int, label: String) {
            // The mask drops the alpha byte and %06X pads to six hex digits, so 0xFF336699 gives
            // "#336699" and 0x80000011 gives "#000011".
            val hex = String.format(Locale.ROOT, "#%06X", 0xFFFFFF and color)
            SheetHelpers.addActionItem(this, color, label, hex, { ColorInfo(color) }, { ColorLabel(hex) }, false, 0)
        }
    }
}
