package app.core

import android.content.Context
import android.util.DisplayMetrics

// Whether the display is dense enough (xxhdpi or more) to render icons at twice the base scale.
fun isHighResDisplay(context: Context): Boolean =
    context.resources.displayMetrics.densityDpi >= DisplayMetrics.DENSITY_XXHIGH
