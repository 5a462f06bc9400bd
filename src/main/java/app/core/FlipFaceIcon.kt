/*
 * Suspending loader for one face's drawable; a null result means there is no drawable.
 */
package app.core

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * One face of a flipping icon; load produces its drawable with the given context's resources.
 */
interface FlipFaceIcon {
    suspend fun load(context: Context): Drawable?
}
