/*
 * Computes the search toolbar's results for one query and hands them to the presenter. invoke
 * starts a suspending body on the caller's continuation. The body gathers rows from five sources
 * on Dispatchers.Default, stores them in the presenter, rebuilds and syncs the presenter's state
 * and, when attached, shows them. Each source builds its rows with FeatureC.create or the item
 * factory, wraps them in StatefulMapper and gives taps their own action.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * Builds the results of the query (the calculator's row, a quick-search row, the apps the matcher
 * finds best match first, contacts, web suggestions), makes them the results and publishes the list.
 */
class QueryCoroutine(
    private val presenter: SearchToolbarPresenter, private val query: String, completion: Continuation<*>?
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspend {
        // A blank query asks no source and yields an empty list. The rows come in this order:
        // calculator, deep search, apps, contacts, web suggestions; listOfNotNull drops the first
        // two when absent.
        val found = if (query.isBlank()) emptyList() else withContext(Dispatchers.Default) { listOfNotNull(calculation(), deepSearch()) + search() + contacts() + webSuggestions() }
        // This runs back in the caller's context after withContext; items is replaced before
        // currentState is rebuilt by loadItems and synced.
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
        // The resolver's answer wins, and the pattern decides only when there is none. Example:
        // "2/0" with no answer matches and gets the error row; "hello" does not match, and return
        // null leaves the function with no row.
        val result = GlobalContext.get().get<DisplayNameResolver>(DisplayNameResolver::class).resolveDisplayName(text)
            ?: if (ARITHMETIC.matches(text)) presenter.dependencies.context.getString(dralalio.launcher.R.string.calculator_error) else return null
        return StatefulMapper(item = FeatureC.create(presenter.dependencies.helpItems.dialogHost, result, dralalio.launcher.R.drawable.ic_ip_cat_calculator, null, null, 1))
    }

    /**
     * The quick-search row for a query that starts with a deep-search key and a space ("yt cats"):
     * a tap opens the key's search page for the rest of the query.
     */
    private fun deepSearch(): Any? {
        // Splits at the first space only. Example: "yt cats" gives the key "yt" and the text
        // "cats"; "yt" alone or "yt " gives no row; "yt  cats" keeps a leading space in " cats".
        val words = query.trimStart().split(' ', limit = 2)
        if (words.size < 2 || words[1].isBlank()) return null
        @Suppress("UNCHECKED_CAST")
        val entries = MenuController(GlobalContext.get().get(MenuSource::class)).lazyProvider.value as List<DeepSearchEntry>
        // The key is compared without regard to case, and the first matching entry wins.
        val entry = entries.firstOrNull { it.key.equals(words[0], ignoreCase = true) } ?: return null
        val context = presenter.dependencies.context
        val open = object : HelpItemExtras {
            override fun invoke(action: Any?, view: Any?, row: Any?, extras: Any?): Any {
                // The page is built at tap time from the words captured when the row was made.
                val page = UiActionDispatcher(27, UrlTemplate(entry.urlTemplate)).apply(words[1]) as NamedItem
                IntentLauncher.startIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(page.url)), context, view as android.view.View?)
                return Unit
            }
        }
        return StatefulMapper(item = FeatureC.create(presenter.dependencies.helpItems.dialogHost, context.getString(entry.titleRes), 0, null, open, 1))
    }

    /**
     * With contact search on in the search settings and the contacts permission given, the
     * contacts whose name the contacts provider matches to the query; a tap opens the contact.
     */
    private fun contacts(): List<Any> {
        val context = presenter.dependencies.context
        // If contact search is off or the permission is missing, no rows are built and the
        // provider is not queried.
        if (!GlobalContext.get().get<SearchDataSource>(SearchDataSource::class).sesame.isEnabled() ||
            context.checkSelfPermission(android.Manifest.permission.READ_CONTACTS) != android.content.pm.PackageManager.PERMISSION_GRANTED) return emptyList()
        val found = ArrayList<ContactSearchResult>()
        // Encoding keeps characters such as / or spaces in the query from changing the URI path.
        val uri = android.net.Uri.withAppendedPath(android.provider.ContactsContract.Contacts.CONTENT_FILTER_URI, android.net.Uri.encode(query.trim()))
        // use closes the cursor; a null cursor leaves found empty.
        context.contentResolver.query(uri, arrayOf("_id", "lookup", "display_name"), null, null, null)?.use { SettingsDialogAction(false, found, 0).apply(it) }
        return found.map { contact ->
            val open = object : HelpItemExtras {
                override fun invoke(action: Any?, view: Any?, row: Any?, extras: Any?): Any {
                    // The lookup URI is built from both the contact's id and its lookup key.
                    val page = android.provider.ContactsContract.Contacts.getLookupUri(contact.id, contact.encodedLookupKey)
                    IntentLauncher.startIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, page), context, view as android.view.View?)
                    return Unit
                }
            }
            StatefulMapper(item = FeatureC.create(presenter.dependencies.helpItems.dialogHost, contact.displayName, 0, null, open, 1))
        }
    }

    /**
     * With a suggestions engine chosen in the search settings, the suggestion server's completions
     * of the query; a tap opens the engine's web search for the completion.
     */
    private suspend fun webSuggestions(): List<Any> {
        val deps = presenter.dependencies
        val config = SuggestionsConfig(presenter.preferences)
        val controller = SuggestionsPreferenceController(deps.context, deps.errorReporter, config, deps.gateway, presenter.activeJob, presenter,
            deps.helpItems, object : SearchScheduler {})
        // A query the controller refuses gives no suggestions, and resolve is not called.
        if (!controller.isKeyAllowed(query)) return emptyList()
        // first takes only the first list the flow emits, so later updates are not waited for.
        return (controller.resolve(query.trim(), "").first() as List<*>).map {
            val page = UiActionDispatcher(27, config.searchPage()).apply(it as String) as NamedItem
            StatefulMapper(item = FeatureC.create(deps.helpItems.dialogHost, it, 0, null, ClickActionHandler(controller, page.url, 4), 1))
        }
    }

    /**
     * Repository apps the matcher finds for the query: fewest typing errors first, then those
     * matched earliest in the label's match order (word starts before the inside of words); ties by label.
     */
    private fun search(): List<Any> {
        val text = query.trim()
        val factory = GlobalContext.get().get<ItemFactory>(ItemFactory::class)
        val labels = GlobalContext.get().get<Preferences2>(Preferences2::class) as LabelNormalizer
        // The matcher gets both the raw text and its normalized search key.
        val matcher = ShapeMatcher(presenter.prefsListener?.controller as? MatchContext, QueryText(text), QueryText(labels.toSearchKey(text)), labels, false)
        // mapNotNull drops apps the matcher rejects. Example: an app matched with 0 errors comes
        // before one with 1, whatever their offsets. At equal errors, the offset's index in the
        // label's code points decides; an offset missing from that list gives -1 and sorts first.
        // Remaining ties compare labels without regard to case.
        return queryItems(presenter).mapNotNull { matcher.apply(it) as ResolvedMatch? }
            .sortedWith(compareBy<ResolvedMatch> { it.result.errors }
                .thenBy { CharIndex.lookup(it.item.stringKey).codepoints.value.indexOf(it.result.offset) }
                .thenBy(String.CASE_INSENSITIVE_ORDER) { it.item.stringKey })
            .map { factory.map(StatefulMapper(item = it.item)) }
    }

    /**
     * Pattern examples: "12 + 3", "2/0" and "2+" match. "-5" does not, since a digit must come
     * before the first operator, and "(2)" has no operator.
     */
    private companion object {
        /** Numbers joined by at least one operator, with nothing else than brackets and spaces. */
        val ARITHMETIC = Regex("[\\d.,\\s()]*\\d[\\d.,\\s()]*[-+*/^%][-+*/^%\\d.,\\s()]*")
    }
}
