package app.core

import android.graphics.drawable.ColorDrawable

/** Swatch icon of a colour entry. */
class ColorInfo(color: Int) : ColorDrawable(color)
