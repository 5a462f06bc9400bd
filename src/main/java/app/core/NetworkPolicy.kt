package app.core

import android.annotation.SuppressLint
import android.net.ConnectivityManager

/** Data saver state of the device. */
object NetworkPolicy {
    /** One of ConnectivityManager.RESTRICT_BACKGROUND_STATUS_*; 3 means background data is restricted. */
    @SuppressLint("NewApi")
    @JvmStatic fun restrictBackgroundStatus(manager: ConnectivityManager) = manager.restrictBackgroundStatus
}
