/*
 * Passes all constructor arguments to SettingsHost and adds one mutable icon-pack slot that stays
 * null until assigned.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences

// The settings host that also holds the icon pack currently in use.
open class DefaultSettingsHost(
    context: Context, appRepository: Any?, flagStore: Any?, analytics: Any?, dispatcher: Any?, prefs: SharedPreferences
) : SettingsHost(context, appRepository, flagStore, analytics, dispatcher, prefs) {
    var iconPack: WallpaperConfig? = null

    /**
     * Returns the slot as it is now, null included.
     */
    fun currentIconPack(): WallpaperConfig? = iconPack
}
