/*
 * The Canvas is made once per buffer, with no bitmap attached yet.
 */
package app.core

import android.graphics.Canvas

// A canvas reused for drawing into successive bitmaps.
class PixelBuffer(val kind: Int, val flags: Int) {
    val canvas = Canvas()
}
