/*
 * Builds a RecyclerView at construction time: the controller's items come first, then its
 * notification entries, bound through the activity's onboarding state and added to the root view
 * at full width. It then observes the repository state with the activity as lifecycle owner. Any
 * value other than this controller removes the observer and detaches the list. close only asks the
 * host to close; detaching happens through the observer.
 */
package app.core

import android.app.Notification
import android.app.PendingIntent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.ui.HomeActivity
import org.koin.core.context.GlobalContext

/**
 * A shown item popup: the controller that fills it and the overlay it is attached to. Its rows (the
 * items, then the app's notifications) are drawn in popup tiles over the activity's root view, where
 * a tap acts on the row; it leaves the screen when its popup is no longer the one in front.
 */
class PopupWindow(val activityContext: ActivityContext, val controller: PopupController, val host: PopupHost,
        val scopeHolder: CoroutineScopeHolder, val overlay: Any?, val environment: PopupEnvironment) {
    private val popups = GlobalContext.get().get<AppRepository>(AppRepository::class)
    /**
     * The activity context must be a HomeActivity, or construction throws ClassCastException.
     */
    private val home = activityContext as HomeActivity
    val list = RecyclerView(home)
    /**
     * Compares by identity, so only this exact controller keeps the window up; a null state also
     * removes it.
     */
    private val front = Observer<Any?> { if (it !== controller) remove() }

    init {
        val state = home.onboardingState
        val rows = ListDiffer(state, host, scopeHolder, state.itemBinder, state.listDiffer.itemFactory)
        rows.items = controller.buildItems().map { StatefulMapper(47, it.item) } + controller.getEntries().map { EntryRow(it.notification) }
        list.layoutManager = LinearLayoutManager(home)
        list.adapter = AdapterBridge(rows, state.adapterBridge.visibilityHost)
        home.rootView.addView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Observed with the activity as lifecycle owner, so updates are delivered only while that
        // activity is active.
        popups.state.observe(home, front)
    }

    private fun remove() {
        // Unregisters first so that later state changes no longer reach this window; the as? cast
        // skips a list that has no ViewGroup parent.
        popups.state.removeObserver(front)
        (list.parent as? ViewGroup)?.removeView(list)
    }

    fun close() = host.close()

    /** A notification of the popup's app in a popup tile: its title and small icon; a tap opens it. */
    private class EntryRow(val entry: PopupNotification) : ActionView(47, entry.statusBarNotification.key.hashCode().toLong()) {
        // The record is cast to LabelState. The title comes from the notification extras and may
        // be null, and a missing small icon leaves the image empty.
        override fun bind(record: ItemRecord) {
            val notification = entry.statusBarNotification.notification
            (record as LabelState).title.text = notification.extras.getCharSequence(Notification.EXTRA_TITLE)
            record.icon.setImageDrawable(notification.smallIcon?.loadDrawable(record.itemView.context))
        }

        override fun onClick(owner: CoroutineScopeHolder, record: ItemRecord, view: View) {
            try {
                // A null contentIntent makes the tap do nothing; a cancelled intent is logged
                // rather than thrown.
                entry.statusBarNotification.notification.contentIntent?.send()
            } catch (e: PendingIntent.CanceledException) {
                CoroutineBuilders.logError(e)
            }
        }
    }
}
