/*
 * Runs a click action on the view passed to invoke; any argument that is not a View does nothing,
 * and kind 18 is the only kind that starts anything.
 */
package app.core

import android.content.Intent
import android.net.Uri
import android.view.View

/** Actions needing no owner; 18 opens the KLWP store page. */
class StaticAction(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        val view = p as? View ?: return
        if (kind == 18) {
            // NEW_TASK is added because the view's context need not be an Activity.
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.kustom.wallpaper")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
