/*
 * Lays out the wallpaper collection screen around the system bars, and shows a picked image in the
 * preview. Inset changes move the title down, place the guideline at the bottom inset and extend
 * the list's bottom padding. A delivered Uri marks the layout as no longer pending, stops list
 * scrolling, enables the secondary toggle, then loads the image into the preview and makes it
 * visible.
 */
package app.core

import android.net.Uri
import android.view.View
import android.view.ViewGroup

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

import dralalio.launcher.R
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity

class WallpaperCollectionListener(private val activity: WallpaperCollectionActivity) : OnApplyWindowInsetsListener, UriCallback {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val insetsValue = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        activity.titleView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The top inset is added to the fixed margin, so a 24px status bar pushes the title
            // 24px further down.
            topMargin = activity.run { DimenUtils.toPx(this, R.dimen.material36) + insetsValue.top }
        }

        activity.guideline.setGuidelineEnd(insetsValue.bottom)

        activity.wallpaperList.apply {
            val bottomPadding = activity.run { DimenUtils.toPx(this, R.dimen.material8) + insetsValue.bottom }
            // Only the bottom padding changes; the other sides keep their current values, and the
            // bottom inset lets the last items scroll clear of the navigation bar.
            setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
        }

        // The same insets object is returned, so the listener does not consume them.
        return insets
    }

    override fun onReceiveValue(value: Any?) {
        // A null value returns at once and leaves the screen unchanged.
        val uri = value as Uri? ?: return

        activity.run {
            hasPendingLayout = false
            wallpaperList.stopScroll()
            secondaryToggle.isEnabled = true

            previewImage.apply preview@{
                val imageLoader = ImageLoaders.get(context)
                val request = ImageRequestBuilder(context).apply {
                    data = uri
                    target(this@preview)
                    callback(WallpaperActivityCallbacks(27, activity))
                }.build()

                val result = imageLoader.execute(request)

                previewImage.visibility = View.VISIBLE
                applyPreview(result.image.bitmap)
            }
        }
    }

    /** Shows the picked image in the preview; it fills the screen, so the bars get light icons. */
    private fun applyPreview(bitmap: android.graphics.Bitmap) {
        activity.previewImage.setImageBitmap(bitmap)
        activity.setDarkStatusBars(true)
    }
}
