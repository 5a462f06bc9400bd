/*
 * Diagnostics sheet that resolves three theme colour attributes against the activity and lists
 * each one with its name.
 */
package app.core

import com.google.android.material.color.MaterialColors

/** Sheet listing the theme's background and text colours. */
class SecondaryInfoDialog(val presenter: DiagnosticsPresenter) : PopupBase() {
    override suspend fun invoke(activityContext: ActivityContext?): Any? {
        val activity = presenter.activity
        DialogManager(activity).showSheet { receiver ->
            val sheet = receiver as BottomSheet
            with(DiagnosticsPresenter) {
                // MaterialColors.getColor returns the fallback 0 when the activity's theme lacks
                // the attribute, so such a row shows a transparent colour.
                for ((attr, label) in listOf(
                    android.R.attr.colorBackground to "colorBackground",
                    android.R.attr.textColorPrimary to "textColorPrimary",
                    android.R.attr.textColorSecondary to "textColorSecondary",
                )) sheet.addColorEntry(MaterialColors.getColor(activity, attr, 0), label)
            }
            UnitResult.INSTANCE
        }
        return UnitResult.INSTANCE
    }
}
