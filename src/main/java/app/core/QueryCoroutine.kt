package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/** Finds the apps that the matcher finds for the query, best match first, makes them the results and publishes the list. */
class QueryCoroutine(
    private val presenter: SearchToolbarPresenter, private val query: String, completion: Continuation<*>?
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspend {
        val found = if (query.isBlank()) emptyList() else withContext(Dispatchers.Default) { listOfNotNull(calculation()) + search() }
        presenter.items = found
        presenter.currentState = presenter.loadItems()
        presenter.syncState()
        // nothing observes the published state yet, so the shown list takes the rows as the home screen's does
        if (presenter.isAttached) presenter.sharedState.submitList((presenter.currentState as SectionedList).items, false)
    }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    /**
     * The calculator's row for a query that is arithmetic: its result, or the error state when
     * the text can't be computed (such as "2/0" or "2+"); none for other text.
     */
    private fun calculation(): Any? {
        val text = query.trim()
        val result = GlobalContext.get().get<DisplayNameResolver>(DisplayNameResolver::class).resolveDisplayName(text)
            ?: if (ARITHMETIC.matches(text)) presenter.dependencies.context.getString(dralalio.launcher.R.string.calculator_error) else return null
        return StatefulMapper(item = FeatureC.create(presenter.dependencies.helpItems.dialogHost, result, dralalio.launcher.R.drawable.ic_ip_cat_calculator, null, null, 1))
    }

    /**
     * Repository apps the matcher finds for the query: fewest typing errors first, then those
     * matched earliest in the label's match order (word starts before the inside of words); ties by label.
     */
    private fun search(): List<Any> {
        val text = query.trim()
        val factory = GlobalContext.get().get<ItemFactory>(ItemFactory::class)
        val labels = GlobalContext.get().get<Preferences2>(Preferences2::class) as LabelNormalizer
        val matcher = ShapeMatcher(presenter.prefsListener?.controller as? MatchContext, QueryText(text), QueryText(labels.toSearchKey(text)), labels, false)
        return queryItems(presenter).mapNotNull { matcher.apply(it) as ResolvedMatch? }
            .sortedWith(compareBy<ResolvedMatch> { it.result.errors }
                .thenBy { CharIndex.lookup(it.item.stringKey).codepoints.value.indexOf(it.result.offset) }
                .thenBy(String.CASE_INSENSITIVE_ORDER) { it.item.stringKey })
            .map { factory.map(StatefulMapper(item = it.item)) }
    }

    private companion object {
        /** Numbers joined by at least one operator, with nothing else than brackets and spaces. */
        val ARITHMETIC = Regex("[\\d.,\\s()]*\\d[\\d.,\\s()]*[-+*/^%][-+*/^%\\d.,\\s()]*")
    }
}
