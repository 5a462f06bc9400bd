/*
 * Shows on the view whatever the item's icon source loads.
 */
package app.core

import android.widget.ImageView

suspend fun ImageView.loadIntoImageView(drawableLoader: IconItem) = setImageDrawable(drawableLoader.iconSource.load(context))
