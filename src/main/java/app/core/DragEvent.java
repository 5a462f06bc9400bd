/*
 * Tracks the home screen's favorites top padding in pixels and keeps it within bounds that depend
 * on the clock, calendar, battery, weather and widget-swap preferences. The constructor reads
 * those flags once and registers for preference changes. Each later change updates its flag,
 * re-clamps the current padding through computeHomePadding and stores it with setTopPadding.
 * setTopPadding persists the padding as a fraction of the clamped saved padding and posts an event
 * on the bus.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import dralalio.launcher.R;

import java.util.List;

public final class DragEvent implements SharedPreferences.OnSharedPreferenceChangeListener, SecondaryItem, ScreenHost {
    public static final EmptyMarker3 Companion = new EmptyMarker3();
    public final Context context;
    public final SharedPreferences prefs;
    public final Tagged launcher;
    public final LazyProvider lazyState;
    public final EventBus eventBus;
    /**
     * Read once from the display metrics; computeScreenPadding scales its fixed 150-unit offset by
     * it.
     */
    public float density;
    /**
     * Both specs start as Insets.NONE; computeHomePadding subtracts the larger of their top insets
     * and currentSpec's bottom inset from screenHeight.
     */
    public Insets currentSpec;
    public Insets targetSpec;
    public int offset;
    public int spacing;
    public int pendingPadding;
    /**
     * Current favorites padding, exposed through getTopInset and re-clamped whenever a layout
     * preference changes.
     */
    public int topPadding;

    @Override
    public int getTopInset() {
        return topPadding;
    }
    /**
     * Raw value that getSavedPadding clamps before use, so readers should go through that getter
     * rather than this field.
     */
    public int savedPadding;
    public int extraPadding;
    public int screenHeight;
    public WindowInsetsCompat host;
    public boolean showClock;
    /**
     * The defaults read here must match the ones in onSharedPreferenceChanged, or a flag would
     * differ between startup and a later change.
     */
    public boolean showCalendar;
    public boolean showBattery;
    public boolean weatherEnabled;
    public boolean swapClockWithWidget;
    public final ChangeObserver changeObserver;

    public DragEvent(Context context2, SharedPreferences sharedPreferences, Tagged launcher2, LazyProvider lazyState2) {
        this.context = context2;
        this.prefs = sharedPreferences;
        this.launcher = launcher2;
        this.lazyState = lazyState2;
        this.eventBus = new EventBus();
        float fDensity = context2.getResources().getDisplayMetrics().density;
        this.density = fDensity;
        Insets paddingSpec = Insets.NONE;
        this.currentSpec = paddingSpec;
        this.targetSpec = paddingSpec;
        this.showClock = sharedPreferences.getBoolean("dralalio.launcher.key.SHOW_CLOCK", true);
        this.showCalendar = sharedPreferences.getBoolean("dralalio.launcher.key.SHOW_CALENDAR", true);
        this.showBattery = sharedPreferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false);
        this.weatherEnabled = sharedPreferences.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false);
        this.swapClockWithWidget = sharedPreferences.getBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false);
        this.changeObserver = new ChangeObserver(this);
        // Registration comes after every field is assigned, so a callback never finds an unset
        // flag or a null changeObserver.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    public final void setTopPadding(int padding) {
        this.topPadding = padding;
        // Divides by the clamped saved padding, not the raw field; for example, padding 300 with a
        // saved padding of 200 stores 1.5.
        float f = (float) padding / (float) this.getSavedPadding();
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putFloat("dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", f);
        editor.apply();
        // The field and the preference are both updated before the event is posted.
        this.eventBus.post(new ActionDispatcher4(28));
    }

    public final int computeHomePadding(int desiredPadding) {
        int minResId;
        // True when any item besides the clock is shown.
        boolean hasExpandedRight = this.showCalendar || this.showBattery || this.weatherEnabled;
        // Swapping the clock with a widget, or showing nothing, takes the smallest minimum. The
        // clock together with another item takes the default minimum. Exactly one of the two takes
        // the single-row minimum.
        if (this.swapClockWithWidget || !this.showClock && !hasExpandedRight) {
            minResId = R.dimen.favorites_top_padding_min;
        } else if (this.showClock && hasExpandedRight) {
            minResId = R.dimen.favorites_top_padding_min_default;
        } else {
            minResId = R.dimen.favorites_top_padding_min_single_row;
        }
        int minPadding = DialogMessageFactory.getDimenPixels(this.context, minResId);
        // Example: height 2000, top insets 50 and 80, bottom inset 40 gives 2000 - 80 - 40 = 1880.
        int maxAllowed = this.screenHeight - Math.max(this.currentSpec.top, this.targetSpec.top) - this.currentSpec.bottom;
        // On very short screens the upper bound is raised to the minimum, so the bounds passed to
        // coerceIn are never inverted.
        if (maxAllowed < minPadding) {
            maxAllowed = minPadding;
        }
        return CoroutineLauncher3.coerceIn(desiredPadding, minPadding, maxAllowed);
    }

    public final int computeScreenPadding(int minPadding, int minSafeGap) {
        // Example: density 2, minPadding 1000 and minSafeGap 100 give -300 + 450 = 150, which is
        // then kept at or above 100 and within the two dimension limits.
        int padding = FloatRounding.round(-150.0f * this.density + (float) (minPadding - minSafeGap) * 0.5f);
        int floor = padding < minSafeGap ? minSafeGap : padding;
        int minClamp = DialogMessageFactory.getDimenPixels(this.context, R.dimen.home_screen_top_padding_min);
        if (floor < minClamp) {
            floor = minClamp;
        }
        int maxClamp = DialogMessageFactory.getDimenPixels(this.context, R.dimen.home_screen_top_padding_max);
        if (floor > maxClamp) {
            return maxClamp;
        }
        return floor;
    }

    /**
     * Bounds the stored padding by the default favorites minimum and the home screen maximum.
     */
    public final int getSavedPadding() {
        return CoroutineLauncher3.coerceIn(this.savedPadding, DialogMessageFactory.getDimenPixels(this.context, R.dimen.favorites_top_padding_min_default), DialogMessageFactory.getDimenPixels(this.context, R.dimen.home_screen_top_padding_max));
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPrefs, String key) {
        // A null key carries no single setting to update, so it is ignored.
        if (key == null) {
            return;
        }
        switch (key) {
            case "dralalio.launcher.key.SHOW_CLOCK":
                this.showClock = sharedPrefs.getBoolean(key, true);
                // The new flag may raise or lower the minimum, so the existing padding is clamped
                // again.
                this.setTopPadding(this.computeHomePadding(this.topPadding));
                break;
            case "dralalio.launcher.key.SHOW_CALENDAR":
                this.showCalendar = sharedPrefs.getBoolean(key, true);
                this.setTopPadding(this.computeHomePadding(this.topPadding));
                break;
            case "dralalio.launcher.key.SHOW_BATTERY":
                this.showBattery = sharedPrefs.getBoolean(key, false);
                this.setTopPadding(this.computeHomePadding(this.topPadding));
                break;
            case "dralalio.launcher.key.WEATHER_ENABLED":
                this.weatherEnabled = sharedPrefs.getBoolean(key, false);
                this.setTopPadding(this.computeHomePadding(this.topPadding));
                break;
            case "dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET":
                this.swapClockWithWidget = sharedPrefs.getBoolean(key, false);
                int currentPadding;
                // When the swap is turned on, the padding drops by the resolved widget padding,
                // which is 0 when no result is resolved. When it is turned off, the clamped saved
                // padding is restored.
                if (this.swapClockWithWidget) {
                    List widgets = ((LauncherModel) this.launcher).widgetState.widgets;
                    FavoritesState favData = (FavoritesState) this.lazyState.getValue();
                    ContextHolder contextHolder = ContextHolder.INSTANCE;
                    PaddingResolver paddingResolver = PaddingResult.Companion;
                    paddingResolver.getClass();
                    PaddingResult paddingResult = PaddingResolver.resolve(favData, widgets, contextHolder);
                    int widgetHeight = paddingResult != null ? paddingResult.padding : 0;
                    currentPadding = this.computeHomePadding(this.topPadding - widgetHeight);
                } else {
                    currentPadding = this.getSavedPadding();
                }
                setTopPadding(currentPadding);
                break;
        }
    }
}
