/*
 * Restyles a theme item's views to match a drawable. StyleLoader is built on the IO dispatcher,
 * and withContext then returns to the caller's context. There the title color, title shadow, card
 * ripple and action-row background are set, so the caller must be on a context that may touch
 * views.
 */
package app.core

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import dralalio.launcher.R
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetStyleUpdater(
    private val scope: WallpaperCollectionAdapter,
    private val drawable: Drawable,
    private val holder: ThemeItemViewHolder
) {
    suspend operator fun invoke() {
        val style = withContext(Dispatchers.IO) {
            StyleLoader(drawable)
        }

        holder.titleView.setTextColor(style.textColor)

        val resources = holder.itemView.resources
        // Both resource integers become floats for setShadowLayer, and the horizontal offset stays
        // 0.
        val shadowSize = resources.getInteger(R.integer.shadow_radius).toFloat()
        val shadowOffset = resources.getInteger(R.integer.shadow_dy).toFloat()
        holder.titleView.setShadowLayer(shadowSize, 0f, shadowOffset, style.shadowColor)

        val rippleColor = ColorStateList.valueOf(style.rippleColor)
        (holder.subtitleView as MaterialCardView).setRippleColor(rippleColor)

        val shadowDrawable = ShapeFactory.roundedBackground(style.shadowColor, 80)
        holder.actionRow.background = shadowDrawable
    }
}
