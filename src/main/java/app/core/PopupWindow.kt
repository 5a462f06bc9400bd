package app.core

import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.ui.HomeActivity
import org.koin.core.context.GlobalContext

/**
 * A shown item popup: the controller that fills it and the overlay it is attached to. Its rows are
 * drawn in popup tiles over the activity's root view, where a tap acts on the row's item; it leaves
 * the screen when its popup is no longer the one in front.
 */
class PopupWindow(val activityContext: ActivityContext, val controller: PopupController, val host: PopupHost,
        val scopeHolder: CoroutineScopeHolder, val overlay: Any?, val environment: PopupEnvironment) {
    private val popups = GlobalContext.get().get<AppRepository>(AppRepository::class)
    private val home = activityContext as HomeActivity
    val list = RecyclerView(home)
    private val front = Observer<Any?> { if (it !== controller) remove() }

    init {
        val state = home.onboardingState
        val rows = ListDiffer(state, host, scopeHolder, state.itemBinder, state.listDiffer.itemFactory)
        rows.items = controller.buildItems().map { StatefulMapper(47, it.item) }
        list.layoutManager = LinearLayoutManager(home)
        list.adapter = AdapterBridge(rows, state.adapterBridge.visibilityHost)
        home.rootView.addView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        popups.state.observe(home, front)
    }

    private fun remove() {
        popups.state.removeObserver(front)
        (list.parent as? ViewGroup)?.removeView(list)
    }

    fun close() = host.close()
}
