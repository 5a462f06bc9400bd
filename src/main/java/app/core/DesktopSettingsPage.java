/*
 * Settings page that shows a live preview of one desktop shortcut and keeps it in step with the
 * launcher's preferences. The constructor looks up the preview views, registers the page as a
 * preference listener, then starts two coroutines: one to initialise the page and one to load the
 * wallpaper. applyTheme redraws the preview icon and label from the current theme. Preference
 * changes re-run one of two coroutines, depending on which key changed.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.transition.TransitionManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.theming.ThemeManager;
import dralalio.launcher.ui.RoundedImageView;

/**
 * Holds its preferences, theme sources and preview views for its whole life, because the listener
 * and the coroutines read them after the constructor returns.
 */
public final class DesktopSettingsPage extends SettingsPageBase implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final SharedPreferences preferences;
    public final PrefsStore theme;
    public final ThemeSource themeSource;
    public final ModelType24 model;
    public final ThemeManager themeProvider;
    public final AppUsageInfo scope;
    public final Marker2 stateHolder;
    public final RoundedImageView iconView;
    public final ViewGroup labelContainer;
    public ShortcutEntry shortcut;
    /**
     * Icon shown in the preview item; applyTheme reads it when it builds the item, so it is null
     * until something assigns it.
     */
    public Drawable icon;

    public DesktopSettingsPage(SettingsActivity activity, ScreenRequest request, SharedPreferences preferences, Marker2 stateHolder, AppUsageInfo scope, PrefsStore theme, ThemeSource themeSource, ModelType24 model, ThemeManager themeProvider) {
        super(activity, request, 8);
        this.preferences = preferences;
        this.stateHolder = stateHolder;
        this.scope = scope;
        this.theme = theme;
        this.themeSource = themeSource;
        this.model = model;
        this.themeProvider = themeProvider;
        FrameLayout preview = (FrameLayout)root.findViewById(np.NPFog.d(2143030975));
        this.iconView = (RoundedImageView)root.findViewById(np.NPFog.d(2143030972));
        this.labelContainer = (ViewGroup)preview.findViewById(np.NPFog.d(2143030973));
        // Registration happens after every final field is set, so a change delivered at once finds
        // the views already in place.
        preferences.registerOnSharedPreferenceChangeListener(this);
        CoroutineBuilders.launch(pageScope, null, new DesktopSettingsPage$init$1(this, activity, request, null), 3);
        // Unlike the init coroutine, this one runs in a scope taken from the activity rather than
        // in pageScope.
        CoroutineBuilders.launch(ComparisonUtils.scopeFor(activity), null, new DesktopSettingsPage$loadWallpaper$1(this, null), 3);
    }

    /**
     * Static, so it can be called with any page instance. The dark-text setting picks the themed
     * context, and every resource and attribute below is resolved from that context.
     */
    public static final void applyTheme(DesktopSettingsPage page) {
        ThemeManager manager = (ThemeManager)page.themeProvider;
        Context themed = manager.createThemedContext(manager.getDarkText());
        Drawable placeholder = themed.getDrawable(np.NPFog.d(2143162138));
        // The icon view gets a fixed placeholder drawable, while the real icon goes into the label
        // preview item.
        page.iconView.setImageDrawable(placeholder);
        ShortcutPreviewHolder pvh = new ShortcutPreviewHolder(new PreviewConfig(20), page.labelContainer, true, 16);
        String label = themed.getString(np.NPFog.d(2141457421));
        // Called before the item is attached, so the label change that follows is animated.
        TransitionManager.beginDelayedTransition(page.labelContainer);
        ShortcutItem item = new ActionItemModel(page.icon, label);
        // Reads the hide-labels flag directly, defaulting to shown, so the preview matches the
        // current value.
        item.setHideLabels(page.preferences.getBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", false));
        item.attach(pvh);
        int textColor = ColorResolver.resolveColor(themed, R.attr.onWallpaperColor, null, 6);
        TextView tv = pvh.labelView;
        tv.setTextColor(textColor);
        // The label shadow takes its radius, offsets and colour from the theme, so it stays
        // readable over the wallpaper.
        float r = ColorResolver.resolveFloat(themed, android.R.attr.shadowRadius);
        float dx = ColorResolver.resolveFloat(themed, android.R.attr.shadowDx);
        float dy = ColorResolver.resolveFloat(themed, android.R.attr.shadowDy);
        int shadowColor = ColorResolver.resolveColor(themed, R.attr.shadowColorOnWallpaper, null, 6);
        tv.setShadowLayer(r, dx, dy, shadowColor);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // A null key carries nothing to match, so it is ignored.
        if (key == null) return;
        // Each case compares by hash first, then equals() confirms the key, so another key that
        // happens to share a hash returns without doing anything.
        switch (key.hashCode()) {
            case -1753836567:
                if (!key.equals("dralalio.launcher.key.DARK_TEXT_MODE")) return;
                break;
            case -1300262679:
                if (!key.equals("dralalio.launcher.key.ICON_PACK_PACKAGE")) return;
                break;
            case -457923912:
                if (!key.equals("dralalio.launcher.key.ICON_SHAPE")) return;
                break;
            case -442894238:
                if (!key.equals("dralalio.launcher.key.HIDE_DESKTOP_LABELS")) return;
                // Label visibility and icon size both re-run the second coroutine.
                CoroutineBuilders.launch(pageScope, null, new DesktopSettingsPage$onSharedPreferenceChanged$2(this, null), 3);
                return;
            case 778826767:
                if (!key.equals("dralalio.launcher.key.ICON_SIZE_PERCENTAGE")) return;
                CoroutineBuilders.launch(pageScope, null, new DesktopSettingsPage$onSharedPreferenceChanged$2(this, null), 3);
                return;
            default:
                return;
        }
        // Dark text, icon pack and icon shape fall through to here and start the first coroutine.
        CoroutineBuilders.launch(pageScope, null, new DesktopSettingsPage$onSharedPreferenceChanged$1(this, null), 3);
    }
}
