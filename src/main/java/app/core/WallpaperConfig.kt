/*
 * Pack lookup that suspends, so callers run it in a coroutine; its result may be null.
 */
package app.core

import android.content.Context

// An icon pack that can supply an app's icon.
interface WallpaperConfig {
    suspend fun loadIcon(context: Context, item: AbstractIconItem, fallback: ObjectFunction, size: Int, flag: Boolean): Any?
}
