/*
 * Runs one of eleven small actions, picked by the constructor's index, on the object held in
 * target. The chosen branch casts target and the call arguments to the types it needs. The actions
 * are applying insets to padding or margins, launching coroutine jobs, posting work to a handler,
 * toggling an end icon, opening a store search and reloading suggestions. A mismatched index and
 * target type fails at the cast with ClassCastException.
 */
package app.core

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import com.google.android.material.textfield.TextInputLayout
import dralalio.launcher.ui.LauncherActivity
import np.NPFog

class ActionDispatcher3(val index: Int, val target: Any?) : HelpItemExtras {
    /**
     * Each branch reads only the parameters it casts and ignores the rest, so the same slot can
     * mean different things per index.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (index) {
            0 -> {
                val padding = p2 as Insets
                val rect = p3 as Rect
                val target = this.target as PaddingBinder
                val card = target.root.findViewById<View>(NPFog.d(2143030592))
                // Left and right padding are kept. For example, rect.top 10, inset top 24 and host
                // topPadding 8 give a top padding of 42.
                card.setPadding(
                    card.paddingLeft,
                    rect.top + padding.top + (target.host as DragEvent).topPadding,
                    card.paddingRight,
                    rect.bottom + padding.bottom
                )
            }
            1 -> {
                val target = this.target as AnyconVotingScreen
                CoroutineLauncher3.launch(target.scope, null, RefreshJob(target, null), 3)
            }
            2 -> {
                val target = this.target as BulkIconEditViewModel
                CoroutineLauncher3.launch(target.scope, null, LoadMissingIcons(target, null), 3)
            }
            3 -> {
                // Branches 3 and 4 post the same ApplyFunction(7, …) to the error screen's
                // handler. They differ only in how that screen is reached.
                val target = ((this.target as LauncherActivity).screen as ErrorScreen)
                CoroutineLauncher2.runOn(target.handler, ApplyFunction(7, target))
            }
            4 -> {
                val errorScreen = ((this.target as ErrorState).errorScreen)
                CoroutineLauncher2.runOn(errorScreen.handler, ApplyFunction(7, errorScreen))
            }
            5 -> {
                val text = p2 as CharSequence
                val textInputLayout = p3 as TextInputLayout
                // The end icon is shown only while the text differs from the stored value
                textInputLayout.isEndIconVisible = text.toString() != this.target as String
            }
            6 -> {
                val view = p1 as View
                val insets = p2 as InsetsCompat
                // With the flag off, Insets.NONE is used in place of the real insets.
                val padding = if (FeatureFlags.insetsEnabled) {
                    insets.insets.getInsetsFor(16)
                } else {
                    Insets.NONE
                }
                val layoutParams = view.layoutParams as InsetLayoutParams
                // Layout params are written back only when the bottom inset really changed, since
                // assigning layoutParams requests a new layout pass.
                if (layoutParams.insetBottom != padding.bottom) {
                    layoutParams.insetBottom = padding.bottom
                    (this.target as UnlockedPurchaseView).backdrop.layoutParams = layoutParams
                }
            }
            7 -> {
                val view = p2 as View
                val target = this.target as SearchLinkAction
                // Encoding keeps spaces and reserved characters intact inside the URI query; "a
                // b&c" becomes "a%20b%26c".
                val query = Uri.encode((target.presenter as SearchToolbarPresenter).query)
                IntentLauncher.launch(
                    Intent("android.intent.action.VIEW",
                        Uri.parse(DialogMessages.concat("market://search?q=", query))),
                    target.activity,
                    view
                )
            }
            8 -> {
                val view = p1 as View
                val insetsCompat = p2 as InsetsCompat
                val rect = p4 as Rect
                val insets = insetsCompat.insets
                val systemBars = insets.getInsetsIgnoringVisibility(7)
                val imeBottom = insets.getInsetsFor(8).bottom
                val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                // The top margin stacks the rect's top on the system-bar top inset, for example 0
                // + 63 = 63.
                lp.topMargin = rect.top + systemBars.top
                view.layoutParams = lp
                val target = this.target as ActionSheet
                val rootView = target.getRootView()
                // Converts 8 dp to pixels, so a density of 2.75 gives 22.
                val extra = (8 * target.getRootView().resources.displayMetrics.density).toInt()
                rootView.setPadding(
                    rootView.paddingLeft,
                    rootView.paddingTop,
                    rootView.paddingRight,
                    Math.max(systemBars.bottom, imeBottom) + extra
                )
                val minSnapY = target.parent.frame.height
                // For example, a frame height of 2000, screen padding of 100 and a top bar of 60
                // give a spring target of 1840.
                val maxHeight = minSnapY - (target.host as DragEvent).computeScreenPadding(minSnapY, systemBars.top) - systemBars.top
                target.springIn.setTarget(maxHeight)
                // This runs after the spring target is set, so the animation uses the new maximum
                // height.
                target.animateTo(target.isExpanded)
            }
            9 -> {
                val target = this.target as LockedSearchProvider
                CoroutineLauncher3.launch(target.searchHistory, null, SearchHistoryJob(target, null), 3)
            }
            else -> {
                val target = this.target as SuggestionsPreferenceController
                // Results reload only when refreshMeteredState reports false.
                if (!target.refreshMeteredState()) {
                    target.suggestionsListener.reloadResults()
                }
            }
        }
        return Unit
    }
}
