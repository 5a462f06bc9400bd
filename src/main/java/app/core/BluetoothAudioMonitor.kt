/*
 * Tracks whether wired headphones or a Bluetooth A2DP device is connected, and exposes the
 * shortcut list's items as music-note rows only while the section is active and such a device is
 * present. refreshState sets promptActive from the list and layout state. registerReceivers then
 * seeds the connection flags from the current output devices and registers a broadcast receiver
 * for later changes. updateListening combines these flags into listening, which getChildren and
 * resolve read. A notice that asks for the nearby-devices (BLUETOOTH_CONNECT) permission is
 * re-registered with the navigator each time its inputs may have changed.
 */
package app.core

import android.Manifest
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioManager
import dralalio.launcher.R
import dralalio.launcher.util.SwitchCaseException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

class BluetoothAudioMonitor internal constructor(
    prefs: PrefsHelper,
    shortcutLists: ShortcutListSource,
    vro: Context2,
    private val context: Context,
    @JvmField internal val scope: kotlinx.coroutines.CoroutineScope,
    private val stateFlow: BadgeStore,
    private val onChange: ClockStore,
    private val permissions: ItemStore,
    lifecycle: LifecycleEventDispatcher,
    private val dispatcher: StackNavigator,
    private val navigator: ConfigStore2,
    private val settings: DataSource,
    private val resources: ResourceSource,
    private val theme: dralalio.launcher.theming.ThemeManager
) : AbstractDescriptor(prefs, vro), ResultListener, ShortcutListListener, NotificationSettings, ObserverEntry {

    private val state = shortcutLists.state
    /**
     * This is the same object as state, not a copy.
     */
    @JvmField internal val pendingRequests = state
    /**
     * Null when audio support is off, so the device scan in registerReceivers is skipped and both
     * flags stay false until a broadcast arrives.
     */
    private val audioManager: AudioManager? = if (FeatureFlags.audioSupported) context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager else null
    private val deviceReceiver = DeviceStateReceiver(4, this)
    private var receiverRegistered = false

    /**
     * Set only by refreshState; it gates receiver registration, listening and the permission
     * notice.
     */
    private var promptActive = false
    private var listening = false
    /**
     * The two flags are kept apart so that unplugging one device type does not clear listening
     * while the other is still connected.
     */
    private var a2dpConnected = false
    private var headsetConnected = false

    init {
        AnalyticsEvents.initialize(stateFlow, this)
        // Registers for handleStart and handleStop, so the receiver follows the lifecycle while
        // the section is active.
        lifecycle.observers.add(this)
    }

    suspend fun showPromptIfNeeded(enabled: Boolean) {
        // Stops before the screen change and flag write when the permission is required but not
        // granted.
        if (!requestConnectPermission()) return
        (dispatcher as OnboardingState).replaceScreen(PromptStateEvent(enabled, resources.value))
        // 8192L is the same flag bit that isEnabledFor checks
        (settings as OnboardingManager).setFlag(true, 8192L)
        // Re-registering makes the navigator evaluate isEnabledFor again, which now sees the flag
        // that was just set.
        navigator.register(NoticeKind.MEDIA_SECTION_PERMISSION_PROMPT, this)
    }

    override fun handleStart() {
        registerReceivers()
    }

    fun registerReceivers() {
        // Prevents a double registration and keeps an inactive section from listening at all.
        if (receiverRegistered || !promptActive) return

        var hasHeadsetDevice = false
        var hasA2dpDevice = false
        // The scan seeds the flags before the receiver starts. For example, headphones already
        // plugged in set headsetConnected to true without any broadcast.
        val audioDevices = if (FeatureFlags.audioSupported) audioManager?.let { PlatformCompat.getOutputDevices(it) } else null
        if (audioDevices != null) {
            for (device in audioDevices) {
                when (PlatformCompat.getDeviceType(device)) {
                    AudioDeviceInfo.TYPE_WIRED_HEADSET,
                    AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> hasHeadsetDevice = true
                    AudioDeviceInfo.TYPE_BLUETOOTH_A2DP -> hasA2dpDevice = true
                }
            }
        }
        if (hasHeadsetDevice != headsetConnected) {
            headsetConnected = hasHeadsetDevice
            updateListening()
        }
        if (hasA2dpDevice != a2dpConnected) {
            a2dpConnected = hasA2dpDevice
            updateListening()
        }

        val filter = IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
            addAction(Intent.ACTION_HEADSET_PLUG)
        }
        // Marked as registered only after the call, and cleared again by handleStop or
        // refreshState.
        context.registerReceiver(deviceReceiver, filter)
        receiverRegistered = true
    }

    override fun onResult(accessState: AccessState) {
        refreshState()
    }

    fun refreshState() {
        // The section is active only with at least one item and Pro unlocked; an empty
        // list keeps it inactive.
        val nowActive = state.items.isNotEmpty() && (stateFlow as LayoutRepository).getState().enabled

        // Acts only on a transition, so repeated calls with the same state cause no register or
        // unregister churn.
        if (promptActive != nowActive) {
            promptActive = nowActive

            if (nowActive) {
                registerReceivers()
            } else if (receiverRegistered) {
                context.unregisterReceiver(deviceReceiver)
                receiverRegistered = false
            }
            updateListening()

            // The prompt is re-evaluated on every activity change, since isEnabledFor depends
            // on promptActive.
            navigator.register(NoticeKind.MEDIA_SECTION_PERMISSION_PROMPT, this)
        }
    }

    suspend fun requestConnectPermission(): Boolean {
        // Without the requirement it reports success and does not re-register the notice.
        if (!FeatureFlags.requiresConnectPermission) return true
        val granted = (permissions as PermissionRequester).requestPermission(Manifest.permission.BLUETOOTH_CONNECT)
        navigator.register(NoticeKind.MEDIA_SECTION_PERMISSION_PROMPT, this)
        return granted
    }

    /**
     * If the section is enabled, has items and lacks the permission, the dialog path runs;
     * otherwise the runnable decides. The final result still requires the permission, so accepting
     * the dialog returns false until it has actually been granted.
     */
    suspend fun isPromptNeeded(enabled: Boolean): Boolean {
        val promptEnabled = (stateFlow as LayoutRepository).getState().enabled
        val result = if (promptEnabled && state.items.isNotEmpty() && isConnectPermissionMissing()) {
            requestPermissionIfNeeded(enabled)
        } else {
            withContext(scope.coroutineContext, PromptCheckRunnable(promptEnabled, this, enabled))
        }
        return promptEnabled && !isConnectPermissionMissing() && result
    }

    override fun getChildren(): Collection<*> {
        // Hides every item unless a device is connected and the section is active.
        return if (listening) state.items else emptyList<Any>()
    }

    fun updateListening() {
        val nowListening = promptActive && (a2dpConnected || headsetConnected)

        if (listening != nowListening) {
            listening = nowListening
            // Asks for a refresh only on a change, so views pick up the new getChildren result.
            GlobalContext.get().get<OnboardingState>(OnboardingState::class).requestRefresh(false)
        }
    }

    override fun resolve(request: AbstractIconItem): BaseListItem? {
        if (listening) {
            // Items that are not in the list get no row and return null.
            val index = state.indexOf(request)
            if (index >= 0) {
                return MusicNoteItem(index, request, theme)
            }
        }
        return null
    }

    override fun initialize(list: ShownShortcutList) {
        // Ignores notifications from other lists.
        if (list == state) refreshState()
    }

    override fun handleStop() {
        if (!receiverRegistered) return

        context.unregisterReceiver(deviceReceiver)
        receiverRegistered = false
    }

    fun isConnectPermissionMissing(): Boolean {
        if (!FeatureFlags.requiresConnectPermission) return false
        // True only when the connect permission is required and not yet held.
        return (permissions as PermissionChecker).hasPermission(Manifest.permission.BLUETOOTH_CONNECT).not()
    }

    suspend fun requestPermissionIfNeeded(enabled: Boolean): Boolean {
        val setupResult = DialogPopup.awaitDialog(GlobalContext.get().get(AppRepository::class), SettingsDialogAction(this, enabled, 4))
        // Identity comparison; any other outcome, including dismissal, counts as a refusal.
        return setupResult === ActionSetupResult.POSITIVE
    }

    override fun isEnabledFor(kind: NoticeKind): Boolean {
        return when (kind) {
            NoticeKind.MEDIA_SECTION_PERMISSION_PROMPT -> {
                // All three must hold. An inactive section, a held permission or an already
                // eligible flag bit each hide the prompt.
                promptActive && isConnectPermissionMissing() && !(settings as OnboardingManager).isEligible(8192L)
            }
            else -> throw SwitchCaseException(kind)
        }
    }

    override fun createTutorial(kind: NoticeKind, request: TipRequest): SlotViewItem {
        return when (kind) {
            NoticeKind.MEDIA_SECTION_PERMISSION_PROMPT -> {
                // The tutorial's action goes to this monitor through the handler.
                val actionHandler = ActionDispatcher2(19, this)
                FeatureA.create(
                    request.feature as FeatureA, request,
                    R.string.dialog_permission_required_nearby_devices_music, null,
                    R.string.button_more, R.drawable.ic_ip_cat_music, actionHandler, 212
                )
            }
            else -> throw SwitchCaseException(kind)
        }
    }
}
