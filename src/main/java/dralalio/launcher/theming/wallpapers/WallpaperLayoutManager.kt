package dralalio.launcher.theming.wallpapers

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import dralalio.launcher.ui.RubberBandLayout

/** Two-column grid of the wallpaper screen; over-scroll goes to the rubber band layout. */
class WallpaperLayoutManager(context: Context, val rubberBandLayout: RubberBandLayout) : GridLayoutManager(context, 2)
