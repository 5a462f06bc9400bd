/*
 * Puts an item holder's image on screen. The bitmap is chosen in order: the given custom bitmap,
 * then the media description's icon, then one rendered on the IO dispatcher. A bitmap found this
 * way is also stored as the record's artwork. The drawable is changed only while the caller's
 * scope is still active.
 */
package app.core

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class MediaIconLoader(
    val customBitmap: Bitmap?,
    val request: ItemRecord,
    val imageView: ItemHolder,
    val isCircular: Boolean,
    val isSquircle: Boolean,
) {
    suspend fun load(scope: CoroutineScope) {
        var bitmap = customBitmap
        if (bitmap == null) {
            // The image view's width sets the size of the rendered bitmap. The holder must be a
            // MediaItemHolder, or the cast throws.
            val width = (imageView as MediaItemHolder).imageView.width
            val icon = request.mediaDescription?.iconBitmap
            bitmap = icon ?: withContext(Dispatchers.IO) {
                CircularImageRenderer(request, imageView.loadConfig, width).renderAsync()
            }
            request.artwork = bitmap
        }
        if (scope.isActive) {
            val drawable = (imageView as MediaItemHolder).imageView.drawable as BitmapDrawableImpl
            val description = request.mediaDescription
            if (description != null && description.mediaId == null &&
                (if (DeviceApi.hasMediaUri) MediaDescriptions.mediaUri(description) else null) == null
            ) {
                description.iconUri
            }
            drawable.bitmap = bitmap
            // Asking the drawable to redraw makes the new bitmap show.
            drawable.invalidateSelf()
        }
    }
}
