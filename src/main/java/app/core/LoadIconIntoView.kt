/*
 * Loads an item's icon using the view's context and shows it in the given image view.
 */
package app.core

import android.view.View
import androidx.appcompat.widget.AppCompatImageView

suspend fun loadIconIntoView(
    iconLoader: DatabaseShortcutItem,
    view: View,
    imageView: AppCompatImageView
) {
    val context = view.context
    val iconDrawable = iconLoader.loadIcon(context)
    imageView.setImageDrawable(iconDrawable)
}
