package app.core

import android.widget.ImageView

/** The wallpaper currently previewed and the view showing it. */
class PreviewHandle(val wallpaper: WallpaperItem, val view: ImageView)
