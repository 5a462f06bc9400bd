/*
 * Scroll listener that slides a search bar in or out of view and hides the soft keyboard during
 * scrolling. Each scroll re-evaluates the bar if a threshold is set, and the bar shows or hides
 * from the first visible list position and a settings flag. A slide runs only when that result
 * changes. The init block sizes the bar and attaches observers and listeners that get this
 * controller.
 */
package app.core

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.ui.HomeActivity
import kotlin.math.absoluteValue
import np.NPFog

/**
 * Search bar visibility controller.
 * Slides the search bar in and out and hides the keyboard once the list
 * has been scrolled far enough while the search field has focus.
 */
class SearchBarScrollController(
    @JvmField
    val activity: HomeActivity,
    val recyclerView: RecyclerView,
    searchState: GestureHandler,
    @JvmField
    val scrollHelper: EventDispatcher,
    val searchViewModel: SearchViewModel,
    val layoutConfig: SearchBarMetrics,
    @JvmField
    val focusState: OnboardingState,
    val settingsViewModel: ScrollbarController,
    @JvmField
    val menuState: MenuState,
) : RecyclerView.OnScrollListener() {
    val searchState: Any = searchState
    @JvmField
    val searchBar: View = activity.rootView.findViewById<View>(NPFog.d(2143030546))!!
    @JvmField
    val searchEditText: SearchEditText = activity.rootView.findViewById<SearchEditText>(NPFog.d(2143030540))!!
    /**
     * Unlike the lookups above, there is no non-null check, so this may hold null.
     */
    val searchIcon = activity.rootView.findViewById<AppCompatImageView>(NPFog.d(2143030541))

    // 0.7 cm expressed in pixels
    val dragThreshold = (activity.resources.displayMetrics.ydpi).let {
        // For example, a ydpi of 400 is about 157.5 px per cm, which gives a threshold of about
        // 110 px.
        0.7f * (it / 2.54f)
    }

    var searchRequested = false
    /**
     * While null, onScrolled skips the threshold check entirely.
     */
    var scrollThreshold: Int? = null
    /**
     * Signed running total of dy while the field has focus. It is reset only after the keyboard is
     * hidden.
     */
    @JvmField
    var scrollDistance = 0
    /**
     * Last result of checkScrollThreshold. A slide starts only when this changes.
     */
    var isBarShown = false

    init {
        applyMargins()
        searchViewModel.searchState.observe(activity, ObserverWrapper(3, ScrollStateObserver(this, 0)))
        settingsViewModel.settingsState.observe(activity, ObserverWrapper(3, ScrollStateObserver(this, 1)))
        searchEditText.setOnFocusChangeListener(FocusListener(3, this))
        searchEditText.setOnEditorActionListener(ImeActionListener(
            intArrayOf(EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_UNSPECIFIED), SwitchTask(8, this)))
        searchEditText.addTextChangedListener(SearchTextWatcher(this))
    }

    fun applyMargins() {
        // Throws if the bar's parent does not give it ConstraintLayout params.
        val params = (searchBar.layoutParams as ConstraintLayout.LayoutParams)
        params.topMargin = layoutConfig.topMargin
        params.height = layoutConfig.barHeight
        // Reassigning the params is what makes the view apply the new size.
        searchBar.layoutParams = params
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (scrollThreshold != null) {
            checkScrollThreshold()
        }
        if (searchEditText.hasFocus()) {
            (dy + scrollDistance).also { scrollDistance = it }.absoluteValue.toFloat().also {
                if (it > dragThreshold) {
                    scrollDistance = 0
                    activity.getSystemService(InputMethodManager::class.java)!!.hideSoftInputFromWindow(searchEditText.windowToken, 0)
                }
            }
        }
    }

    fun animateVisibility() {
        // The activity is notified on every call, even when neither branch animates.
        activity.onSearchBarChanged()
        if (searchRequested && !isBarShown) {
            // Starts the bar shifted up by its bottom edge, just out of sight, before sliding it
            // down.
            searchBar.translationY = -searchBar.bottom.toFloat()
            searchBar.visibility = View.VISIBLE
            searchBar.animate()
                .translationY(0f)
                .setDuration(400L)
                .setInterpolator(Interpolators.decelerate)
                .start()
        } else if (searchBar.visibility == View.VISIBLE) {
            searchBar.animate()
                .translationY(-searchBar.bottom.toFloat())
                .setDuration(250L)
                .setInterpolator(Interpolators.accelerate)
                .withEndAction(TaskRunnable(3, this))
                .start()
        }
    }

    fun checkScrollThreshold() {
        val threshold = scrollThreshold
        // Throws if the settings value is null or not a Boolean.
        val settingsActive = settingsViewModel.settingsState.value as Boolean
        var needsUpdate = true
        // For example, with settings off, a threshold of 3 and a first visible position of 5, the
        // result is false. A position of 1, or settings on, gives true.
        if (!settingsActive && (threshold == null ||
                (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() >= threshold)) {
            needsUpdate = false
        }
        if (needsUpdate != isBarShown) {
            isBarShown = needsUpdate
            animateVisibility()
        }
    }

    companion object
}
