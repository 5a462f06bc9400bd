/*
 * A suspending contract that takes a resource id, an app identifier, a size and a Random, and
 * returns any result or null.
 */
package app.core

import java.util.Random

// Draws the icon for one drawable resource and app, in a given size.
interface DrawableRenderer {
    suspend fun renderDrawable(drawableId: Int, appIdentifier: ObjectFunction, drawSize: Int, random: Random): Any?
}
