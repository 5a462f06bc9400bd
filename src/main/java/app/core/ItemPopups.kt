/*
 * Opens an item's long-press popup. It looks up the host, notification cache, factory, scope and
 * other popup parts in the global Koin container, then anchors a PopupController at the view's
 * screen position for the host to show.
 */
package app.core

import android.graphics.Point
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * A long press on a listed item: its popup, made from the container's popup parts and anchored
 * where the row is on screen, is handed to the popup host, which shows it over the home screen.
 */
fun AbstractIconItem.openPopup(view: View, scopeHolder: CoroutineScopeHolder) {
    // Koin must already be started, as GlobalContext.get throws otherwise; each get also throws
    // when its type is not registered.
    val koin = GlobalContext.get()
    val host = koin.get<PopupHost>(PopupHost::class)
    val notifications = koin.get<IconCache2>(IconCache2::class)
    val factory = koin.get<PopupFactory>(PopupFactory::class)
    val scope = koin.get<CoroutineScope>(CoroutineScope::class)
    // getLocationOnScreen fills x then y, in screen pixels.
    val at = IntArray(2).also { view.getLocationOnScreen(it) }
    // the rows are first told before the popup's content is set, so an empty adapter does not close it
    val popup = PopupController(host, this, Point(at[0], at[1]), true, false, AdapterListener { }, scopeHolder, notifications,
        koin.get(PopupDataSource::class), koin.get(PopupConfig::class), PopupSettings(factory, notifications),
        PopupEnvironment(koin.get(SavedState::class), koin.get(InsetsMarker::class), koin.get(Marker7::class), notifications,
            koin.get(FavoritesState::class)),
        factory, koin.get(Tagged::class), scope, EmptyHandler { }, NoSelection)
    // Main.immediate runs the block at once when already on the main thread, and posts it there
    // otherwise.
    scope.launch(Dispatchers.Main.immediate) { host.show(popup, null, this@openPopup) }
}

/** The popup's rows are not selectable. */
private object NoSelection : SelectionCallback {
    /**
     * Always false, and setSelected ignores its input, so no popup row becomes selected.
     */
    override fun isSelected(item: SelectableItem) = false
    override fun setSelected(item: SelectableItem, selected: Boolean) {}
}
