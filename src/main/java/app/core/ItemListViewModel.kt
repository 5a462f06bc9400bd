/*
 * Base for list screens in the session tree. It exposes the inherited config, registry and
 * visibilityController under list names, remembers the attached view when that view is a
 * RecyclerView, and reads a null items as an empty list. Subclasses must supply loadItems; the
 * display flags and hooks have fixed defaults.
 */
package app.core

import android.view.View

/**
 * A session node whose screen is a list of items: subclasses load the items and may say whether
 * the list is compact and its background tinted. The hooks default to doing nothing.
 */
abstract class ItemListViewModel : AbstractSessionNode {
    /** Bit 0x8 of mask makes retained take its default, false. */
    constructor(editorScope: EditorScope, type: ScreenType, viewTypes: IntArray, retained: Boolean,
            parent: AbstractSessionNode?, mask: Int) :
        super(editorScope, type, viewTypes, (mask and 0x8) == 0 && retained, parent)

    /** The navigator's current session becomes the parent, so leaving returns to it. */
    constructor(editorScope: EditorScope, type: ScreenType) : super(editorScope, type, IntArray(0), 0x10)

    /**
     * A getter, so it always returns what config holds now, not a value taken at construction.
     */
    val scope: kotlinx.coroutines.CoroutineScope
        get() = config

    /** The data the list is built from: the editor scope's registry. */
    val dataSource: Tagged
        get() = registry

    /** Listener for the rows' accessibility and visibility events. */
    val itemListener: AccessibilityDelegate2
        get() = visibilityController

    /** The rows shown now. */
    @Suppress("UNCHECKED_CAST")
    val listItems: List<Any?>
        get() = (items as List<Any?>?) ?: emptyList()

    /**
     * Null until a RecyclerView is attached; a later attach of any other view sets it back to
     * null, and listView then throws.
     */
    private var recyclerView: androidx.recyclerview.widget.RecyclerView? = null

    override fun onViewAttached(view: View) {
        // super runs first, so the base class's attach handling happens before the reference is
        // stored.
        super.onViewAttached(view)
        recyclerView = view as? androidx.recyclerview.widget.RecyclerView
    }

    /** The list view the rows are shown in; only valid once attached. */
    fun listView(): androidx.recyclerview.widget.RecyclerView = recyclerView!!

    /**
     * Compact unless a subclass overrides this.
     */
    open val isCompact: Boolean
        get() = true

    open val isTintEnabled: Boolean
        get() = false

    /** Builds the list content. */
    abstract suspend fun loadItems(): Any?

    open fun onAttached() {
    }

    open fun onLoaded() {
    }

    open fun onActionClick(view: View) {
    }

    open fun onPause() {
    }

    open fun onDetach() {
    }

    open fun onRefresh() {
    }

    open fun bindSearchController() {
    }

    open fun updateToolbarPadding() {
    }
}
