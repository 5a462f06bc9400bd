/*
 * Dispatches each emitted value on the integer id to one of ten behaviours, reading target and
 * payload as whatever types that branch expects. Some branches pass values on to another
 * collector: they record failures, skip the first value, run a side action, or turn values into
 * icons or labels. Others drive the HomeActivity pager, drawer, app list and search bar, refresh a
 * settings list or search controller, or hand a change to a reducer. Callers must pair each id
 * with matching target and payload types, since every branch casts without checks and a mismatch
 * fails at the first emit.
 */
package app.core

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.ui.HomeActivity

import java.io.Serializable
import java.util.ArrayList

import kotlin.NoWhenBranchMatchedException

@Suppress("DuplicatedCode", "unused", "UNCHECKED_CAST")
class LauncherSuspendAction(
    val target: Any?,
    val id: Int,
    val payload: Any?
) : ValueCollector<Any?> {

    /**
     * Only reorders the arguments so the Serializable payload comes first; it builds the same
     * instance as the primary constructor.
     */
    constructor(payload: Serializable, target: Any?, id: Int) : this(target, id, payload)

    /**
     * Fixes id to 3, so each value first runs action and then reaches downstream.
     */
    constructor(downstream: ValueCollector<Any?>, action: suspend (Any?) -> Unit) : this(downstream, 3, action)

    override suspend fun emit(value: Any?) {

        // Ids 0 through 8 have their own branches; any other id, including a negative one, falls
        // through to the reducer branch at the end.
        when (id) {
            // Forwards before recording, so if the downstream emit throws, the value is never
            // added to the payload list.
            0 -> collectItem(value as ListHolder)

            1 -> try {
                (target as ValueCollector<Any?>).emit(value)
            } catch (e: Throwable) {
                // remember the failure before passing it on
                (payload as ErrorHolder).error = e
                // The exception still reaches the caller; the holder keeps only the most recent
                // error.
                throw e
            }

            2 -> {
                // the first value is skipped, every later one is passed on
                val counter = payload as IntCounter
                val count = counter.count
                // The count stops rising once it reaches 1, so it cannot overflow however many
                // values arrive.
                if (count >= 1) {
                    (target as ValueCollector<Any?>).emit(value)
                } else {
                    counter.count = count + 1
                }
            }

            3 -> {
                val downstream = target as ValueCollector<Any?>
                (payload as suspend (Any?) -> Unit).invoke(value)
                downstream.emit(value)
            }

            4 -> {
                val ordinal = (value as HomeAction).ordinal
                val activity = target as HomeActivity
                // The HomeAction ordinal picks the effect, so reordering that enum's constants
                // changes what each action does.
                when (ordinal) {
                    0 -> activity.pagerBinding!!.pager.scrollToPage(0)

                    1 -> {
                        val recyclerView: RecyclerView = activity.appListController!!.target.recyclerView
                        // The safe call makes this a no-op when the list has no layout manager.
                        recyclerView.layoutManager?.smoothScrollToPosition(recyclerView, null, 0)
                    }

                    2 -> activity.pagerBinding!!.pager.scrollToLastPage()

                    3 -> activity.appListController!!.setExpanded(false)

                    4 -> {
                        val appList = activity.appListController
                        val handler = payload as ItemMoveHandler
                        val item = handler.pendingItem
                        // The pending item is cleared even when no target is pending, so a later
                        // action cannot drop it; a task launches only when both are present.
                        if (item != null) {
                            handler.pendingItem = null
                            val dropTarget = handler.pendingTarget
                            if (dropTarget != null) {
                                handler.pendingTarget = null
                                // The target is detached from the tracker before the drop task is
                                // launched.
                                handler.tracker.detach(dropTarget)
                                val task = ItemDropTask(dropTarget, appList, item, null)
                                CoroutineLaunchers.launch(handler.scope, null, task, 3)
                            }
                        }
                    }

                    5 -> activity.pagerBinding!!.pager.requestDisallowInterceptTouchEvent(true)

                    6 -> activity.pagerBinding!!.pager.requestDisallowInterceptTouchEvent(false)

                    // Ignored while the drawer is disabled, as is the open case below.
                    7 -> if (activity.isDrawerEnabled) {
                        activity.setDrawerOpen(false, false)
                    }

                    8 -> if (activity.isDrawerEnabled) {
                        activity.setDrawerOpen(true, false)
                    }

                    9 -> {
                        // Moves to the last page first, then focuses the search input and asks for
                        // the soft keyboard.
                        activity.pagerBinding!!.pager.scrollToLastPage()
                        val searchBar = activity.searchBar!!
                        val inputView: View = searchBar.inputView
                        inputView.requestFocus()
                        searchBar.systemServices.inputMethodManager().showSoftInput(inputView, 1)
                    }

                    10 -> {
                        // Resolves settings dependencies from the activity's scope and hands them
                        // to a new options dialog; this code keeps no reference to the dialog.
                        val dependencies = DependencyScopes.of(activity)
                            .get(SettingsDependencies::class, null, null) as SettingsDependencies
                        HomeOptionsDialog(
                            activity,
                            dependencies.context,
                            dependencies.appStore,
                            dependencies.iconStore,
                            dependencies.layoutStore,
                            dependencies.shortcutStore,
                            dependencies.preferences,
                            dependencies.themeStore,
                            dependencies.backupStore
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            5 -> {
                // Nothing is emitted for non-app items, missing activity info, or a drawable that
                // fails the usability check.
                var icon: Any? = null
                val item = value as LauncherItem
                if (item is AppItem) {
                    val loader = payload as IconLoader
                    val apps = loader.apps
                    val info = (apps as LauncherAppsSource).findActivityInfo(item.appKey)
                    if (info != null) {
                        val density = (loader.display as DisplayInfo).iconDensity()
                        var drawable: Drawable? = null
                        // These three exceptions mean no icon and do not end the collection; any
                        // other exception propagates.
                        try {
                            drawable = info.getIcon(density)
                        } catch (e: SecurityException) {
                            // no icon available
                        } catch (e: Resources.NotFoundException) {
                            // no icon available
                        } catch (e: IndexOutOfBoundsException) {
                            // no icon available
                        }
                        if (IconDrawables.isUsable(drawable)) {
                            icon = IconDrawables.toIcon(drawable)
                        }
                    }
                }
                if (icon != null) {
                    (target as ValueCollector<Any?>).emit(icon)
                }
            }

            6 -> {
                // The change is only type-checked; every change resubmits the same page held in
                // payload.
                value as SettingsChange
                (target as SettingsActivity).listAdapter.value.submit(payload as SettingsPage)
            }

            7 -> {
                val item = value as ListHolder
                // The shared payload list grows with every value, while the controller receives a
                // copy, so later additions do not alter sources it already holds.
                val list = payload as ArrayList<ListHolder>
                list.add(item)
                val sources = SourceList(ArrayList(list))
                val controller = target as SearchController
                controller.sources = sources
                // Refreshes when a refresh was pending or a query is active; otherwise only the
                // sources are replaced.
                if (controller.needsRefresh || controller.query.isNotEmpty()) {
                    controller.needsRefresh = false
                    controller.refresh()
                }
            }

            8 -> {
                val metadata = value as MetadataBundle
                payload as MetadataMapper
                // A missing label still emits a LabelResult holding null, and a non-String entry
                // fails the cast.
                val label = metadata.values[MetadataKeys.LABEL] as String?
                (target as ValueCollector<Any?>).emit(LabelResult(label))
            }

            else -> {
                // The reducer combines the snapshot with the change, and nothing is emitted
                // downstream.
                val change = value as StateChange
                val snapshot = payload as StateSnapshot
                (target as StateReducer).reduce(snapshot, change)
            }
        }
    }

    /**
     * Used by id 0; forwarding comes first, so a failing emit leaves the list unchanged.
     */
    suspend fun collectItem(value: ListHolder) {
        (target as ValueCollector<Any?>).emit(value)
        (payload as ArrayList<ListHolder>).add(value)
    }
}
