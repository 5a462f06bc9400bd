/*
 * Shows a bottom sheet with one colour row for each theme attribute, resolved against the
 * presenter's activity rather than against the context passed in.
 */
package app.core

import com.google.android.material.color.MaterialColors

/** Sheet listing the theme's primary colours. */
class PrimaryInfoDialog(val presenter: DiagnosticsPresenter) : PopupBase() {
    override suspend fun invoke(activityContext: ActivityContext?): Any? {
        val activity = presenter.activity
        DialogManager(activity).showSheet { receiver ->
            val sheet = receiver as BottomSheet
            with(DiagnosticsPresenter) {
                // with(DiagnosticsPresenter) brings addColorEntry into scope; an attribute the
                // theme doesn't define resolves to 0 instead of throwing.
                for ((attr, label) in listOf(
                    androidx.appcompat.R.attr.colorPrimary to "colorPrimary",
                    androidx.appcompat.R.attr.colorPrimaryDark to "colorPrimaryDark",
                    androidx.appcompat.R.attr.colorAccent to "colorAccent",
                )) sheet.addColorEntry(MaterialColors.getColor(activity, attr, 0), label)
            }
            UnitResult.INSTANCE
        }
        return UnitResult.INSTANCE
    }
}
