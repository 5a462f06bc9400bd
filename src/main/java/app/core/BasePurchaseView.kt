/*
 * Each view inflates its layout and makes it the activity's content during construction, so
 * creating one replaces the view shown before. Its coroutines live in a main-thread scope that
 * dismiss and hideAnimated cancel. showAnimated runs the subclass entrance first and onEnter after
 * it.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/** Base of the purchase screen's views: inflates the layout into the activity and runs its entrance and exit. */
abstract class BasePurchaseView(val activity: PurchaseProActivity, layoutRes: Int) {
    @JvmField val scope: CoroutineScope = MainScope()
    /**
     * Inflated with no parent, so the layout_ attributes on the XML root are ignored;
     * setContentView then fills the content area with the view.
     */
    val rootView: View = LayoutInflater.from(activity).inflate(layoutRes, null)

    init {
        activity.setContentView(rootView)
    }

    /**
     * The !! turns a missing id into a NullPointerException instead of returning null.
     */
    fun <T : View> findViewById(id: Int): T = rootView.findViewById<T>(id)!!

    abstract suspend fun runEntrance()

    open suspend fun onEnter() {
        rootView.visibility = View.VISIBLE
    }

    /** Plays the entrance, then shows the view. */
    suspend fun showAnimated() {
        // The entrance runs first, so the root only becomes visible in onEnter once it has
        // finished. An override of onEnter that skips super leaves the root's visibility as it
        // was.
        runEntrance()
        onEnter()
    }

    /** Stops the view's jobs when another view takes its place. */
    fun dismiss() {
        scope.cancel()
    }

    /** Ends the screen once the exit has played. */
    open suspend fun hideAnimated() {
        // Cancels the view's own jobs before finishing. finish does not suspend, so it still runs
        // when this call comes from inside scope.
        scope.cancel()
        activity.finish()
    }

    /**
     * These hooks do nothing by default, so subclasses override only the ones they need.
     */
    open fun onUnsupported(event: ScrollEvent) {}

    open fun onChanged(secondaryItem: SecondaryItem) {}

    open fun onStart() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onStop() {}

    open fun onDestroy() {}

    open fun cancelAll() {}
}
