package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/** Finds the apps whose label matches the query, best match first, makes them the results and publishes the list. */
class QueryCoroutine(
    private val presenter: SearchToolbarPresenter, private val query: String, completion: Continuation<*>?
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspend {
        val found = if (query.isBlank()) emptyList() else withContext(Dispatchers.Default) { search() }
        presenter.items = found
        presenter.currentState = presenter.loadItems()
        presenter.syncState()
        // nothing observes the published state yet, so the shown list takes the rows as the home screen's does
        if (presenter.isAttached) presenter.sharedState.submitList((presenter.currentState as SectionedList).items, false)
    }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    /** Repository apps whose label has the query at a word start (earliest first), then anywhere; ties by label. */
    private fun search(): List<Any> {
        val text = query.trim()
        val factory = GlobalContext.get().get<ItemFactory>(ItemFactory::class)
        return queryItems(presenter).mapNotNull { item -> rank(item.stringKey, text)?.let { it to item } }
            .sortedWith(compareBy<Pair<Int, AbstractIconItem>> { it.first }.thenBy(String.CASE_INSENSITIVE_ORDER) { it.second.stringKey })
            .map { factory.map(StatefulMapper(item = it.second)) }
    }

    private fun rank(label: String, text: String): Int? {
        val starts = Regex("(?<![\\p{L}\\p{N}])" + Regex.escape(text), RegexOption.IGNORE_CASE).find(label)
        return starts?.range?.first ?: label.indexOf(text, ignoreCase = true).takeIf { it >= 0 }?.plus(label.length)
    }
}
