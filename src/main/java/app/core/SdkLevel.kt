package app.core

import android.os.Build

/** SDK-dependent behaviour of the wallpaper screen. */
object SdkLevel {
    /** Android 12 and later: the FAB only shows when the colour scheme supports it. */
    @JvmField val checksFabStyle = Build.VERSION.SDK_INT >= 31
}
