/*
 * Adapts the list view model's hooks to a smaller contract. Subclasses provide header() and
 * buildItems() and may override onClick, and getHeaderItem, loadItems and onActionClick are routed
 * to these. reload() rebuilds the list outside the normal load and pushes the result.
 */
package app.core

import android.view.View
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/** Base of the icon-editing list screens: a header, the screen's action click, and a list rebuilt by reload(). */
abstract class AppIconEditor(scope: EditorScope, screen: EditorScreen) : ItemListViewModel(scope, screen), ItemOptions {
    /** The screen host, which gives the top inset. */
    val layoutInfo: ScreenHost
        get() = host as ScreenHost

    /**
     * Looked up from Koin's global container on first use, so Koin must already be started at that
     * point.
     */
    val hiddenAppsStore: HiddenAppsRepository by lazy { GlobalContext.get().get<HiddenAppsRepository>(HiddenAppsRepository::class) }

    /** Click feedback for the rows. */
    val itemHost: AccessibilityDelegate2
        get() = visibilityController

    abstract fun header(): HeaderItem?

    open fun onClick(view: View) {
    }

    abstract suspend fun buildItems(): SectionedList

    override fun getHeaderItem(): HeaderItem? = header()

    override fun onActionClick(view: View) = onClick(view)

    override suspend fun loadItems(): Any? = buildItems()

    /** Rows of this screen are not checkable; checks keep their state. */
    override fun onItemChecked(item: AbstractIconItem, checked: Boolean, callback: ItemCallback): Boolean = true

    fun itemOptions(): ItemOptions = this

    /** Builds the list again and shows it. */
    fun reload() {
        config.launch {
            currentState = buildItems()
            // The state is assigned first so that syncState shows the new list.
            syncState()
        }
    }
}
