/*
 * List row model whose title text is looked up from its resource once, at construction, and then
 * kept as a plain String.
 */
package app.core

import android.content.Context
import androidx.annotation.StringRes

// Title row of a list screen: the title, an optional description and an icon marker.
class TitleItem @JvmOverloads constructor(
    context: Context,
    @StringRes titleRes: Int,
    @JvmField val description: CharSequence? = null,
    @JvmField val icon: SectionKey? = null
) : ActionView(VIEW_TYPE) {
    @JvmField
    val title: String = context.getString(titleRes)

    /**
     * Looks up the description resource right away and hands the resulting text to the primary
     * constructor.
     */
    constructor(context: Context, @StringRes titleRes: Int, @StringRes descriptionRes: Int, icon: SectionKey? = null) :
        this(context, titleRes, context.getString(descriptionRes), icon)

    companion object {
        // The view type every title row passes to its ActionView base.
        const val VIEW_TYPE = 41
    }
}
