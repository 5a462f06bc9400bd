package app.core

import android.content.Context
import android.content.pm.LauncherApps
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Finds the apps whose label contains the query, makes them the results and publishes the list. */
class QueryCoroutine(
    private val presenter: SearchToolbarPresenter, private val query: String, completion: Continuation<*>?
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspend {
        val found = if (query.isBlank()) emptyList() else withContext(Dispatchers.Default) { search(presenter.dependencies.context) }
        presenter.items = found
        presenter.currentState = presenter.loadItems()
        presenter.syncState()
    }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private fun search(context: Context): List<Any> {
        val apps = context.getSystemService(LauncherApps::class.java)
        return apps.profiles.flatMap { apps.getActivityList(null, it) }
            .filter { it.label.toString().contains(query.trim(), ignoreCase = true) }
            .sortedBy { it.label.toString().lowercase() }
            .map { StatefulMapper(9, ActivityQuery(it.componentName, it.user)) }
    }
}
