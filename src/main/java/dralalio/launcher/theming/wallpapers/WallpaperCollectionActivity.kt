/*
 * Shows the wallpaper collection screen and loads its contents from a server. onCreate applies the
 * theme and draws the window behind the system bars. It then binds the views, wires the list with
 * WallpaperLayoutManager and WallpaperCollectionAdapter, registers two back callbacks and launches
 * CollectionLoader in the lifecycle scope. loadCollection shows the loader and gets the manifest
 * through fetchManifest on the IO dispatcher. It then fills the adapter with collections or with
 * an error item, keeping at most one reconnect job while the server is unreachable.
 * setDarkStatusBars and animateToGrid share systemBarsHolder, fab, lazyManager and
 * secondaryToggle, so these lateinit views must be assigned in onCreate before either runs.
 */
package dralalio.launcher.theming.wallpapers

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import app.core.addCallback
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.RecyclerView

import app.core.ActivityDependency
import app.core.BaseLauncherActivity
import app.core.ClickHandler
import app.core.ComparisonUtils
import app.core.AnalyticsTracker
import app.core.ComponentScopes
import app.core.CollectionAction
import app.core.CollectionLoader
import app.core.ErrorAction
import app.core.ErrorItem
import app.core.WallpaperErrorAction
import app.core.WallpaperInsetsCallback
import app.core.ErrorReporter
import app.core.HandlerOptions
import app.core.InsetsCallback
import app.core.LifecycleScopes
import app.core.LayoutChangeHandler
import app.core.LoadingIndicator
import app.core.PendingAction
import app.core.PreviewHandle
import app.core.PreviewHideListener
import app.core.ReconnectWatcher
import app.core.ScreenName
import app.core.SdkLevel
import app.core.SettingsEntry
import app.core.StaticAction
import app.core.SwitchTask
import app.core.TypeKeys
import app.core.WallpaperCollectionAdapter
import app.core.WallpaperCollectionListener
import app.core.WallpaperPresenter
import app.core.WallpaperItem
import app.core.WallpaperCollectionCompanion
import app.core.WallpaperViewModel
import app.core.WallpaperSpanLookup
import app.core.applyWindowInsets
import app.core.resolveColorAttribute
import app.core.showError
import app.core.supportsFab

import dralalio.launcher.R
import dralalio.launcher.theming.ThemeManager
import dralalio.launcher.ui.MotionLayoutRubberBandChild
import dralalio.launcher.ui.RubberBandLayout
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import np.NPFog

class WallpaperCollectionActivity : BaseLauncherActivity() {

    override fun getScreenName() = ScreenName.WALLPAPERS

    /**
     * Resolved on first access and then reused; SYNCHRONIZED means concurrent first reads still
     * get one instance.
     */
    private val wallpaperRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ActivityDependency<Any>(this, 1))
    /**
     * Error reporter taken from this activity's component scope; loadCollection passes it to
     * showError for connection failures other than an unreachable server.
     */
    private val activityScope by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentScopes.scopeOf(this).get<ErrorReporter>(TypeKeys.of(ErrorReporter::class.java), null, null)
    }
    /** The analytics tracker that applying a wallpaper logs to. */
    val lazyScope = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentScopes.scopeOf(this).get<AnalyticsTracker>(TypeKeys.of(AnalyticsTracker::class.java), null, null)
    }
    @JvmField var wallpaperStore: app.core.WallpaperEntry? = null
    /**
     * Built at construction, so themeHelper and appSettings are read before onCreate runs.
     */
    val wallpaperPresenter = WallpaperPresenter(themeHelper, 16, appSettings)

    init {
        // Runs at construction, before onCreate; the same listener type is also set as the content
        // container's insets listener.
        registerHandler(WallpaperCollectionListener(this), HandlerOptions(0))
    }

    /**
     * Drives status bar visibility and the light or dark look of both bars for this window;
     * onWindowFocusChanged, setDarkStatusBars and animateToGrid all go through it.
     */
    lateinit var systemBarsHolder: WindowInsetsControllerCompat
    lateinit var contentContainer: ViewGroup

    override fun getRootView() = contentContainer
    lateinit var guideline: Guideline
    lateinit var rubberBandLayout: RubberBandLayout
    lateinit var rubberBandChild: MotionLayoutRubberBandChild
    /** The header's transition, driven to its end when the list scrolls to a section. */
    @JvmField var transitionLayout: app.core.TransitionLayout? = null
    lateinit var wallpaperList: RecyclerView
    lateinit var wallpaperAdapter: WallpaperCollectionAdapter
    lateinit var lazyManager: LoadingIndicator
    lateinit var previewImage: ImageView
    lateinit var fab: FloatingActionButton
    lateinit var titleView: TextView
    lateinit var secondaryToggle: OnBackPressedCallback

    /**
     * When non-null, animateToGrid animates the preview back onto this item's image view instead
     * of just hiding the preview.
     */
    @JvmField
    var selectedWallpaper: WallpaperItem? = null
    @JvmField val viewModel = WallpaperViewModel()
    /**
     * The running reconnect job, or null if there is none; loadCollection starts one only while
     * this is null, and a successful load cancels and clears it.
     */
    var retryJob: Job? = null
    @JvmField
    var hasPendingLayout = false
    /** Invalidated when a wallpaper is applied, so its value is resolved again. */
    @JvmField var configStore: app.core.ConfigStore? = null
    @JvmField
    var onResumeCallback: OnBackPressedCallback? = null
    /**
     * Whether the status bar had light appearance when the activity was created; animateToGrid
     * applies this value to both the status and navigation bars.
     */
    var lightNavBar = false
    var previewHandle: PreviewHandle? = null
    var pendingAction: PendingAction? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setTheme must come before setContentView so the inflated views use the chosen theme; the
        // transparent navbar overlay is then forced over it.
        setTheme(
            if (themeHelper.useBlackAsDarkTheme)
                R.style.DefaultTheme_Black else R.style.DefaultTheme
        )
        theme.applyStyle(R.style.ThemeOverlay_Navbar_Transparent, true)
        // Content now extends under the system bars, so insets are handled by the listeners on
        // contentContainer and rubberBandChild.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(NPFog.d(2142965538))
        contentContainer = findViewById(NPFog.d(2143030686))

        systemBarsHolder = WindowInsetsControllerCompat(window, window.decorView)
        guideline = findViewById(NPFog.d(2143030935))
        rubberBandLayout = findViewById(NPFog.d(2143030679))
        titleView = findViewById(NPFog.d(2143030923))
        wallpaperList = findViewById(NPFog.d(2143030770))
        lazyManager = LoadingIndicator(LifecycleScopes.of(this), 11, findViewById<LottieAnimationView>(NPFog.d(2143030862)))
        previewImage = findViewById(NPFog.d(2143030566))
        fab = findViewById(NPFog.d(2143030946))
        val actionArea: View? = findViewById(NPFog.d(2143030547))
        rubberBandChild = findViewById(NPFog.d(2143030807))
        applyWindowInsets(rubberBandChild, WallpaperInsetsCallback(4))
        rubberBandChild.setRubberBandLayout(rubberBandLayout)
        transitionLayout = rubberBandChild

        ViewCompat.setOnApplyWindowInsetsListener(
            contentContainer,
            WallpaperCollectionListener(this)
        )
        // The light status bar flag exists only from API 23, so on older devices this stays false.
        lightNavBar = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        wallpaperAdapter = WallpaperCollectionAdapter(this, this)
        with(wallpaperList) {
            layoutManager = WallpaperLayoutManager(this@WallpaperCollectionActivity, rubberBandLayout).apply {
                spanSizeLookup = WallpaperSpanLookup(this@WallpaperCollectionActivity, this, 1)
            }
            adapter = wallpaperAdapter

            // Before the list's first layout its size is not final, so LayoutChangeHandler waits
            // for a layout change; otherwise the adjustment is made here. Example: a 200 px action
            // area clips the list above y = 100 and adds 200 px of top padding. If actionArea is
            // null and layout is done, nothing changes.
            if (!isLaidOut || isLayoutRequested) {
                addOnLayoutChangeListener(LayoutChangeHandler(2, wallpaperList, actionArea))
            } else if (actionArea != null) {
                clipBounds = Rect(0, actionArea.height / 2, width, Integer.MAX_VALUE)
                // Adds to the current top padding, so running this twice would add the height
                // twice.
                setPadding(paddingLeft, paddingTop + actionArea.height, paddingRight, paddingBottom)
                scrollToPosition(0)
            }
        }

        // The dispatcher calls only the most recently added enabled callback, so secondaryToggle
        // handles back while enabled; once animateToGrid disables it, onResumeCallback handles
        // back.
        onResumeCallback = onBackPressedDispatcher.addCallback(this, onBackPressed = CollectionAction(this, 0))
        secondaryToggle = onBackPressedDispatcher.addCallback(this, onBackPressed = CollectionAction(this, 1))

        LifecycleScopes.of(this).launch(block = CollectionLoader(this, null))
    }

    suspend fun loadCollection() {
        // The loader is tinted with the theme's onBackgroundColor here.
        lazyManager.show(resolveColorAttribute(lazyManager.animationView.context, R.attr.onBackgroundColor))
        // Built before the fetch so the success and failure paths both give the adapter the same
        // two entries.
        val settingsItems = buildList {
            add(
                SettingsEntry(
                    R.string.wallpaper_collection_external_wallpapers, null,
                    R.drawable.ic_ip_act_launch, CollectionAction(this@WallpaperCollectionActivity, 2)
                )
            )
            add(
                SettingsEntry(
                    R.string.klwp_integration, R.string.klwp_integration_summary,
                    R.drawable.ic_ip_app_org_kustom_widget, StaticAction(18)
                )
            )
        }
        fetchManifest()
            .onSuccess { manifest ->
                retryJob?.cancel()
                fab.setOnClickListener(ClickHandler(15, this))
                lazyManager.hide()
                wallpaperAdapter.setData(emptyList<Any>(), manifest.collections, settingsItems)
                wallpaperList.layoutManager?.scrollToPosition(0)
                retryJob = null
            }
            .onFailure {
                // The cast holds because fetchManifest turns only ServerConnectionException into a
                // failure.
                val error = it as ServerConnectionException
                val errorItem = ErrorItem(WallpaperErrorAction(this, 12, error))
                // The loader stays visible for half a second more before the error appears.
                delay(500L)
                lazyManager.hide()
                if (error is ServerUnreachableException) {
                    // An unreachable server gets only the error item and no collections, while the
                    // settings entries still show.
                    wallpaperAdapter.setData(listOf(errorItem), emptyList<Any>(), settingsItems)
                    // Keep a single reconnect attempt running until the collection loads
                    if (retryJob == null) {
                        retryJob = LifecycleScopes.of(this).launch(block = ReconnectWatcher(this, null))
                    }
                } else {
                    // Other connection errors are reported through showError and start no
                    // reconnect job.
                    showError(activityScope, error)
                    lazyManager.hide()
                }
            }
    }

    /**
     * Runs ManifestRequest on the IO dispatcher; exceptions of any other type propagate to the
     * caller rather than becoming a failed Result.
     */
    suspend fun fetchManifest(): Result<WallpaperCollectionManifest> =
        try {
            Result.success(withContext(Dispatchers.IO, ManifestRequest(this, null)))
        } catch (e: ServerConnectionException) {
            Result.failure(e)
        }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        systemBarsHolder.let {
            // The status bar is hidden while the window has focus and shown again when focus
            // leaves it.
            if (hasFocus) {
                it.hide(WindowInsetsCompat.Type.statusBars())
            } else {
                it.show(WindowInsetsCompat.Type.statusBars())
            }
        }
    }

    // Sets the status bar to dark
    fun setDarkStatusBars(necessary: Boolean) {
        systemBarsHolder.let {
            it.isAppearanceLightStatusBars = false
            it.isAppearanceLightNavigationBars = false

            val themeManager = themeHelper
            // The FAB is shown unless SdkLevel.checksFabStyle is set and supportsFab rejects the
            // current color scheme.
            if (!SdkLevel.checksFabStyle || supportsFab(themeManager.colorScheme)) {
                fab.show()
            }

            // Tint the loading animation white
            if (necessary) {
                // Runs only when necessary is true; otherwise the loader keeps its current state.
                lazyManager.show(-1)
            }
        }
    }

    // Animates the UI to the grid
    fun animateToGrid() {
        // The FAB and loader are hidden before the grid shows again, whether or not a wallpaper is
        // selected.
        fab.hide()
        lazyManager.hide()

        // Disable the second back press handler
        secondaryToggle.isEnabled = false

        systemBarsHolder.let {
            it.isAppearanceLightStatusBars = lightNavBar
            it.isAppearanceLightNavigationBars = lightNavBar
        }

        // If we have a selected wallpaper, animate the preview to its position
        selectedWallpaper?.let { wallpaper ->
            previewImage.let {
                val dim = SwitchTask(12, wallpaper)
                // The bounds of the opening transition, played backwards: the clip runs from the
                // full image back to the cell's crop, and position and scale return to the cell.
                val crop = ComparisonUtils.computeCropTransform(wallpaper.imageView, it)

                // Play the animation
                AnimatorSet().apply {
                    // The last argument runs from 0 to 16 dp in the view's own pixels divided by
                    // crop.scale, so after the view is scaled by crop.scale it spans 16 dp on
                    // screen. With density 2 and scale 0.25 it ends at 128.
                    play(
                        ComparisonUtils.createClipAnimator(
                            it,
                            crop.endBounds,
                            crop.clipBounds,
                            0f,
                            16 * it.resources.displayMetrics.density / crop.scale
                        )
                    ).apply {
                        // Position moves to the cell's top-left and both scales go to crop.scale;
                        // all four play together with the clip, over 250 ms with deceleration.
                        with(ObjectAnimator.ofFloat(it, View.X, crop.startBounds.left))
                        with(ObjectAnimator.ofFloat(it, View.Y, crop.startBounds.top))
                        with(ObjectAnimator.ofFloat(it, View.SCALE_X, crop.scale))
                        with(ObjectAnimator.ofFloat(it, View.SCALE_Y, crop.scale))
                    }
                    // The listener gets the preview, the end bounds and the SwitchTask built
                    // above.
                    addListener(PreviewHideListener(it, crop.endBounds, dim))
                    interpolator = DecelerateInterpolator()
                    duration = 250
                    start()
                }
            }
            // The early return skips the INVISIBLE step below, so the preview is hidden directly
            // only when no wallpaper is selected.
            return
        }

        // Hide the preview image
        previewImage.let {
            it.visibility = View.INVISIBLE
        }
    }

    companion object : WallpaperCollectionCompanion
}
