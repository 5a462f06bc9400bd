/*
 * Builds the home screen around one list owned by the screen stack (OnboardingState). onCreate
 * inflates the layout, moves that list into the root, hands the stack its home screen, may queue a
 * usage report, wires the two home buttons to the status LiveData, and relays the decor's system
 * UI changes to eventRegistry. The buttons follow each screen the stack shows, because every
 * screen change pushes that screen's header item into the status and showButton renders it.
 * updateSystemUi keeps the bar icon shade in line with the theme.
 */
package dralalio.launcher.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.core.BadgeHolder;
import app.core.FabViewModel;
import app.core.HeaderItem;
import app.core.HomeClickHandler;
import app.core.HomeCompanion;
import app.core.HomeFragment;
import app.core.HomeLongClickListener;
import app.core.ItemListView;
import app.core.ListenerCollection;
import app.core.OnboardingState;
import app.core.ScreenName;
import app.core.ThemeUtils;
import app.core.TypeKeys;
import dralalio.launcher.R;
import dralalio.launcher.theming.BackgroundTintView;

import org.koin.core.context.GlobalContext;

/**
 * The home screen: the activity that the system opens for the HOME intent. Its views are the
 * parent that the home list, the search bar and the home button attach to.
 */
public class HomeActivity extends LauncherActivity {

    public static final HomeCompanion Companion = new HomeCompanion();

    /**
     * Set in onCreate; null before it runs.
     */
    public ViewGroup rootView;
    public final app.core.HomeOverlay homeOverlay = new app.core.HomeOverlay(this);
    /** View.OnSystemUiVisibilityChangeListener instances told of the decor's system UI changes. */
    public final ListenerCollection eventRegistry = new ListenerCollection();
    /** Set while the first-start dialog covers the screen. */
    public boolean firstStartShowing;
    /** Home views tinted from the wallpaper palette. */
    public BackgroundTintView backgroundTint;
    public app.core.ScrollbarController scrollbar;
    /** The app list's fast scroller, once the list has built one. */
    public app.core.ScrollbarDragController scrollbarDrag;
    /** Scroll host of the current page's list, or null. */
    public app.core.RecyclerScrollHost scrollHost;
    /**
     * Both buttons are found in onCreate and must exist in activity_home, or the listener calls
     * that follow throw.
     */
    public FloatingActionButton fab;
    public com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton extendedFab;

    @Override
    public ScreenName getScreenName() {
        return ScreenName.HOME;
    }

    @Override
    public ViewGroup getRootView() {
        return rootView;
    }

    /** The screen stack whose current screen the home views show. */
    public OnboardingState getOnboardingState() {
        // Delegates to getResumeTracker, so the home views and the inherited tracker share one
        // stack.
        return getResumeTracker();
    }

    /** Back leaves the screen shown for the one it was opened from, else for home; on home the system's back runs. */
    @Override
    public boolean shouldConsumeBack() {
        // The decision is the current screen's shouldRetain; this class adds no rule of its own.
        return getOnboardingState().currentScreen.shouldRetain();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The root must be found before the list is added to it below.
        rootView = findViewById(R.id.root);
        // The screen stack's one list shows the current screen here; a home screen made before
        // (a recreated activity) gives it up first.
        ItemListView list = getOnboardingState().recyclerView;
        // A view can have only one parent, and addView throws if the list still has one.
        if (list.getParent() != null) {
            ((ViewGroup) list.getParent()).removeView(list);
        }
        // A fresh layout manager on each creation, bound to this activity's context.
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(getOnboardingState().adapterBridge);
        // Index 0 puts the list first among the root's children, so later children such as the
        // buttons draw over it.
        rootView.addView(list, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollHost = new app.core.RecyclerScrollHost(list);
        getOnboardingState().setHomeScreen((HomeFragment) GlobalContext.INSTANCE.get().get(TypeKeys.of(HomeFragment.class), null, null));
        // A user taking part in the wellbeing initiative sends the usage report as home starts.
        if (((app.core.AppListRepository) GlobalContext.INSTANCE.get().get(TypeKeys.of(app.core.AppListRepository.class), null, null)).hasUsageAccess()) {
            // KEEP in enqueue means a re-created home screen does not queue a second upload while
            // one waits, and the worker checks access and host again before sending.
            dralalio.launcher.usage.report.UsageReportUploadWorker.enqueue(this);
        }
        // The home button and its extended form: a tap opens what the button launches, a long
        // press goes to the screen shown; they show the status the button's view model renders.
        fab = findViewById(R.id.fab);
        extendedFab = findViewById(R.id.extended_fab);
        fab.setOnClickListener(new HomeClickHandler(this, 0));
        fab.setOnLongClickListener(new HomeLongClickListener(this, 0));
        extendedFab.setOnClickListener(new HomeClickHandler(this, 1));
        extendedFab.setOnLongClickListener(new HomeLongClickListener(this, 1));
        BadgeHolder status = (BadgeHolder) GlobalContext.INSTANCE.get().get(TypeKeys.of(BadgeHolder.class), null, null);
        // Observed with this activity as owner, so updates stop when it is destroyed; a null item
        // hides both buttons.
        status.stateData.observe(this, item -> showButton((HeaderItem) item));
        // The returned view model is discarded; the call only makes Koin create it.
        GlobalContext.INSTANCE.get().get(TypeKeys.of(FabViewModel.class), null, null);
        // Each screen the stack shows puts its own item on the button.
        getOnboardingState().screenLiveData.observe(this, host -> status.stateData.setValue(getOnboardingState().currentScreen.getHeaderItem()));
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            // From the end, so a listener may remove itself while being notified.
            for (int i = eventRegistry.listeners.size() - 1; i >= 0; i--) {
                ((View.OnSystemUiVisibilityChangeListener) eventRegistry.listeners.get(i)).onSystemUiVisibilityChange(visibility);
            }
        });
        // Applied once at creation; later theme changes need another call.
        updateSystemUi();
    }

    /** The small button shows for state 1, the extended one with its label for 2 and 3. */
    private void showButton(HeaderItem item) {
        // A null item counts as state 0, which hides both buttons and keeps their old icon and
        // label.
        int state = item != null ? item.state : 0;
        if (item != null) {
            fab.setImageResource(item.iconRes);
            fab.setContentDescription(item.label);
            extendedFab.setIconResource(item.iconRes);
            extendedFab.setText(item.label);
        }
        // For state 2, fab.hide() and extendedFab.show() run; a state outside 1 to 3 hides both.
        if (state == 1) {
            fab.show();
        } else {
            fab.hide();
        }
        if (state == 2 || state == 3) {
            extendedFab.show();
        } else {
            extendedFab.hide();
        }
    }

    /** Called as the search bar slides in or out: lays the root out again around it. */
    public void onSearchBarChanged() {
        // Only a new layout pass is requested; nothing here moves views directly.
        rootView.requestLayout();
    }

    /** Closes the search input: hides the soft keyboard and takes focus off the field. */
    public void hideSearchInput() {
        View focused = getCurrentFocus();
        // With nothing focused, the keyboard is left as it is.
        if (focused != null) {
            getSystemService(InputMethodManager.class).hideSoftInputFromWindow(focused.getWindowToken(), 0);
            focused.clearFocus();
        }
    }

    /** Dark status and navigation bar icons for the daylight theme, light ones otherwise. */
    public void updateSystemUi() {
        View decorView = getWindow().getDecorView();
        int light = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        // Both light bits are cleared first and other flags kept, so switching from daylight to
        // dark turns the icons light again.
        int flags = decorView.getSystemUiVisibility() & ~light;
        if (ThemeUtils.isDaylightTheme()) {
            flags |= light;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
