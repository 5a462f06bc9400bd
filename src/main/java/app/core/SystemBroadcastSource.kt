/*
 * Registers one receiver on the given context when constructed, for the profile and configuration
 * broadcasts. It also listens for the wallpaper-changed broadcast on systems that lack the
 * wallpaper-colors listener. Every broadcast goes first through the parent's onReceive. A
 * configuration change then refreshes each registered theme observer in its own coroutine on the
 * main scope. Palette listeners are added to changes rather than kept in observers.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The system broadcasts the launcher follows (profiles coming and going, configuration changes),
 * registered once on the app's context; a configuration change also refreshes the theme's observers,
 * and wallpaper changes reach the palette listeners.
 */
class SystemBroadcastSource(context: Context) : ThemeSettingsSource(), NotificationSource, ControllerHost, Receiver, StartupDependency {
    /**
     * Observers are refreshed in the order they registered; nothing in this class removes one.
     */
    private val observers = ArrayList<ThemeSettingsHost>()
    private val scope = MainScope()

    init {
        val filter = IntentFilter()
        for (action in listOf(
            Intent.ACTION_CONFIGURATION_CHANGED, Intent.ACTION_MANAGED_PROFILE_ADDED,
            Intent.ACTION_MANAGED_PROFILE_REMOVED, Intent.ACTION_MANAGED_PROFILE_AVAILABLE,
            Intent.ACTION_MANAGED_PROFILE_UNAVAILABLE, Intent.ACTION_MANAGED_PROFILE_UNLOCKED,
            "android.intent.action.PROFILE_ADDED", "android.intent.action.PROFILE_REMOVED"
        )) filter.addAction(action)
        // Newer systems report wallpaper colours through their own listener instead.
        if (!SdkChecks.hasWallpaperColorsListener) filter.addAction("android.intent.action.WALLPAPER_CHANGED")
        // Not exported, so broadcasts from other apps never reach the receiver while system
        // broadcasts still do. Registration happens in the constructor, so each new instance
        // registers one more receiver.
        context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
    }

    override fun registerObserver(observer: ThemeSettingsHost) {
        observers.add(observer)
    }

    override fun registerPaletteListener(receiver: WallpaperReceiver) {
        changes.addListener(receiver)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The parent's handling runs for every action before the configuration check below.
        super.onReceive(context, intent)
        if (intent.action == Intent.ACTION_CONFIGURATION_CHANGED) {
            // Each refresh runs in its own coroutine, so a refresh that suspends does not hold
            // back the others.
            for (observer in observers) scope.launch { observer.refresh() }
        }
    }
}
