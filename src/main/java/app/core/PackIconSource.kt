/*
 * Declares how an icon source loads icons for an item, a package or a drawable, and how it reports
 * caching, availability and support for a request. Every loader suspends, and each returns Any?
 * rather than a fixed type.
 */
package app.core

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * A source of icons for launcher items: it draws an item's icon, a package's icon or an icon
 * over a given drawable (d gives the base colour), and says which requests it supports and
 * whether its results are cached.
 */
interface PackIconSource : IconKeyProvider {
    /**
     * The colour source d is itself a suspend function, so a loader can await it while it draws.
     */
    suspend fun fetchIcon(context: Context, request: AbstractIconItem, d: suspend () -> Int, i: Int, z: Boolean): Any?

    suspend fun loadPackageIcon(m: PackageInfo2, d: suspend () -> Int, i: Int, z: Boolean): Any?

    suspend fun loadWithDrawable(s: IconKeyProvider, drawable: Drawable, i: Int, z: Boolean): Any?

    fun isCacheEnabled(): Boolean

    /**
     * Has a separate answer from isCacheEnabled; both must be checked when deciding on caching.
     */
    fun isCacheable(): Boolean

    suspend fun checkAvailability(): Boolean

    fun supports(request: AbstractIconItem): Boolean
}
