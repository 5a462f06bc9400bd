/*
 * Fills a bottom sheet with three backup actions, export, import and help. Tapping one writes its
 * option into the shared selection reference, so code holding the same reference can read which
 * was picked.
 */
package app.core

import dralalio.launcher.R
import kotlin.jvm.internal.Ref

/** The backup menu sheet; the picked option is stored in selection. */
class BackupMenuDialog(val selection: Ref.ObjectRef<BackupMenuOption?>, val mask: Int) : ObjectFunction {
    override fun apply(receiver: Any?): Any {
        val sheet = receiver as BottomSheet
        val context = sheet.context
        sheet.setTitle(context.getText(R.string.restore_backup))
        for ((option, text) in listOf(
            BackupMenuOption.EXPORT to R.string.backup_creation_successful_item_share_backup_description,
            BackupMenuOption.IMPORT to R.string.restore_backup,
            BackupMenuOption.HELP to R.string.button_help,
        )) {
            SheetHelpers.addActionItem(sheet, option, context.getText(text), null, null,
                object : SuspendFunction {
                    override fun invoke(a: Any?, b: Any?, c: Any?): Any? {
                        // A tap only records the option. The reference keeps the last option
                        // tapped and stays null if none is tapped.
                        selection.element = option
                        return UnitResult.INSTANCE
                    }
                }, true, 4 or 8)
        }
        return UnitResult.INSTANCE
    }
}
