/*
 * Builds the "look" settings page and keeps the summaries of four of its entries in step with
 * stored preferences. createContent adds the items to a PreferenceScreenBuilder and stores the
 * icon pack, font, background color and text color entries in fields. It fills their summaries and
 * then adds the built page to the host. onSharedPreferenceChanged later rewrites one of those
 * summaries when a related key changes. The update methods dereference the stored entries, so
 * createContent must run before them; if it has not, they throw NullPointerException. Theme
 * summaries come from the ThemeManager through a WallpaperPresenter built in the constructor.
 */
package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.theming.ThemeManager;

import np.NPFog;

public final class LookPreferenceScreen extends SettingsSectionBase {
    public final ScrollbarController itemFactory;
    public final SettingsBundle bundle;
    public final StackNavigator onboardingState;
    public final IconSyncManager valueProvider;
    public final InsetsMarker insets;
    public final WidgetSpec widgetSpec;
    public final ThemeHelper themeHelper;
    public final SummaryProvider summaryProvider;
    public final WallpaperPresenter summaryHelper;
    public final AppUsageInfo settingsHost;
    public final AccessibilityDelegate2 themeFactory;
    public PreferenceItem backgroundColorModePref;
    public PreferenceItem textColorModePref;
    public PreferenceItem iconPackPref;
    public PreferenceItem fontPref;
    public boolean pendingRefresh;

    public LookPreferenceScreen(ScreenContext screenContext, AppUsageInfo settingsHost, InsetsMarker insets,
                       StackNavigator onboardingState, SummaryProvider summaryProvider, ThemeManager themeManager,
                       ScrollbarController itemFactory, AccessibilityDelegate2 themeFactory,
                       SettingsBundle bundle, IconSyncManager valueProvider,
                       WidgetSpec widgetSpec, ThemeHelper themeHelper) {
        // Registers the section under the key "KEY_SCREEN_LOOK"; getTitle returns a separate
        // string.
        super(screenContext, "KEY_SCREEN_LOOK");
        this.settingsHost = settingsHost;
        this.insets = insets;
        this.onboardingState = onboardingState;
        this.summaryProvider = summaryProvider;
        this.itemFactory = itemFactory;
        this.themeFactory = themeFactory;
        this.bundle = bundle;
        this.valueProvider = valueProvider;
        this.widgetSpec = widgetSpec;
        this.themeHelper = themeHelper;
        // Both summary updaters read the theme manager through this presenter, so it is built once
        // here, using the textFormatter inherited from the base class.
        this.summaryHelper = new WallpaperPresenter((ThemeManager) themeManager, 16, this.textFormatter);
    }

    @Override
    public final PreferenceScreenResult createContent(SettingsActivity context, PreferenceScreenBuilder host) {
        PreferenceScreenBuilder root = new PreferenceScreenBuilder(host, this.title);
        root.titleRes = R.string.pref_category_look;
        root.summaryRes = R.string.pref_category_look_summary_v2;
        root.iconRes = R.drawable.ic_ip_act_brush;
        root.transientContainer = false;

        PreferenceItem changeWallpaper = new PreferenceItem("KEY_CHANGE_WALLPAPER");
        changeWallpaper.titleRes = R.string.pref_wallpapers;
        changeWallpaper.summaryRes = R.string.wallpaper_collection_description;
        changeWallpaper.iconRes = R.drawable.ic_ip_act_wallpaper;
        changeWallpaper.onClick = new Clock2(21, this);

        // changeWallpaper is not passed to root.addItem; it goes to withItem, which returns the
        // icon pack entry that is then added.
        PreferenceItem iconPack = PreferenceChain.withItem(root, changeWallpaper, "KEY_ICON_PACK");
        iconPack.titleRes = R.string.app_icons;
        iconPack.iconRes = R.drawable.ic_ip_act_icons;
        iconPack.onClick = new SettingClickListener(this, 1);
        root.addItem(iconPack);
        // Kept so the icon pack summary can be refreshed when the stored label changes.
        this.iconPackPref = iconPack;

        SeekBarPreference iconSize = new SeekBarPreference("dralalio.launcher.key.ICON_SIZE_PERCENTAGE");
        // minimum and formatter are set again below, and the later values are the ones that
        // remain. The slider therefore runs from 10 to 150 with a default of 70 and a scale of
        // 100, and it is formatted by MessageEvent(11).
        iconSize.minimum = 1;
        iconSize.formatter = SizeUnit.PERCENT;
        iconSize.titleRes = R.string.pref_icon_size;
        iconSize.iconRes = R.drawable.ic_ip_act_scale;
        iconSize.defaultValue = 70;
        iconSize.maximum = 150;
        iconSize.minimum = 10;
        iconSize.scale = 100;
        iconSize.formatter = new MessageEvent(11);
        iconSize.changeHandler = new IconSizeCallback(3, this);
        root.addItem(iconSize);

        PreferenceItem changeColor = new PreferenceItem("KEY_COLOR");
        changeColor.titleRes = R.string.pref_theme_color;
        changeColor.iconRes = R.drawable.ic_ip_cat_painting;
        changeColor.onClick = new SettingClickListener(this, 0);

        PreferenceItem changeFont = PreferenceChain.withItem(root, changeColor, "KEY_CHANGE_FONT");
        changeFont.titleRes = R.string.pref_font;
        changeFont.iconRes = R.drawable.ic_ip_act_font;
        // The font name is read once at build time; the three font keys in
        // onSharedPreferenceChanged replace it later.
        changeFont.summaryText = ((FontManager) settingsHost).getFontName();
        changeFont.onClick = new SettingClickListener(18, this);
        root.addItem(changeFont);
        this.fontPref = changeFont;

        SwitchPreference shiftWallpaper = new SwitchPreference("dralalio.launcher.key.SHIFT_WALLPAPER");
        shiftWallpaper.titleRes = R.string.pref_offset_wallpaper;
        shiftWallpaper.summaryRes = R.string.pref_offset_wallpaper_summary;
        root.addItem(shiftWallpaper);

        SwitchPreference tintWallpaper = new SwitchPreference("dralalio.launcher.key.TINT_ALL_APPS_AND_SEARCH_BACKGROUND");
        tintWallpaper.titleRes = R.string.pref_tint_wallpaper;
        tintWallpaper.summaryRes = R.string.pref_tint_wallpaper_summary;
        // The switch starts checked.
        tintWallpaper.checked = true;
        tintWallpaper.changeListener = new VariantHolder(18, this);
        root.addItem(tintWallpaper);

        SwitchPreference hideStatusBar = new SwitchPreference("dralalio.launcher.key.HIDE_STATUS_BAR");
        // The title is a styled string built with the activity, not a plain resource id. The
        // listener gets the same string id and a refresh action.
        hideStatusBar.titleText = getStyledString(R.string.pref_hide_status_bar, context);
        ActionFunction refresh = new ActionFunction(27, this);
        hideStatusBar.changeListener = new StatusBarToggleListener(this, R.string.pref_hide_status_bar, 0, refresh);
        root.addItem(hideStatusBar);

        SwitchPreference hideScrollbar = new SwitchPreference("dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME");
        hideScrollbar.titleRes = R.string.pref_hide_scrollbar;
        hideScrollbar.summaryRes = R.string.pref_hide_scrollbar_description;
        hideScrollbar.changeListener = new ViewBridge(17, this);
        root.addItem(hideScrollbar);

        SwitchPreference hideDesktopLabels = new SwitchPreference("dralalio.launcher.key.HIDE_DESKTOP_LABELS");
        hideDesktopLabels.titleRes = R.string.pref_hide_favorites_labels_v2;
        hideDesktopLabels.summaryRes = R.string.pref_hide_favorites_labels_summary_v2;
        root.addItem(hideDesktopLabels);

        PreferenceItem backgroundColor = new PreferenceItem("KEY_BACKGROUND_COLOR_MODE");
        backgroundColor.titleRes = R.string.pref_background_color_mode;
        backgroundColor.onClick = new ActivityHolder3(context, 11, this);
        root.addItem(backgroundColor);
        // Kept for updateThemeSummary, which rewrites this entry's summary.
        this.backgroundColorModePref = backgroundColor;

        PreferenceItem textColor = new PreferenceItem("KEY_TEXT_COLOR_MODE");
        textColor.titleRes = R.string.pref_on_wallpaper_color_mode;
        textColor.onClick = new SettingClickListener(20, this);
        root.addItem(textColor);
        // Kept for updateTextColorSummary.
        this.textColorModePref = textColor;

        PreferenceItem iconPack2 = this.iconPackPref;
        if (iconPack2 == null) {
            iconPack2 = null;
        }
        // Fills the icon pack summary in the same way as the ICON_PACK_LABEL branch of
        // onSharedPreferenceChanged, so the page opens with the current label.
        String iconPackLabel = ((LaunchController) this.summaryProvider).getIconPackLabel();
        iconPack2.summaryText = iconPackLabel;
        iconPack2.notifyChanged();

        // Both calls must follow the assignments to backgroundColorModePref and textColorModePref,
        // because they read those fields.
        this.updateThemeSummary();
        this.updateTextColorSummary();

        PreferenceScreenResult pageNode = root.build();
        // The built page is added to the host and also returned to the caller.
        host.addItem(pageNode);
        return pageNode;
    }

    @Override
    public final ScreenFragment createFragment(SettingsActivity context, ScreenRequest request) {
        SettingsBundle bundle = this.bundle;
        // The fragment receives the bundle's fields individually, not the bundle itself.
        return new LookFragment(context, request, bundle.preferences, bundle.hostComponent, bundle.usageInfo, bundle.displaySettings, bundle.summaryProvider, bundle.styleSettings, bundle.iconCache);
    }

    @Override
    public final String getTitle() {
        return "pref_screen_look";
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A null key names no single setting, so no summary is refreshed.
        if (key == null) {
            return;
        }
        PreferenceItem itemCell;
        switch (key) {
            case "dralalio.launcher.key.ICON_PACK_LABEL":
                itemCell = this.iconPackPref;
                if (itemCell == null) {
                    itemCell = null;
                }
                String iconPackLabel = ((LaunchController) this.summaryProvider).getIconPackLabel();
                itemCell.summaryText = iconPackLabel;
                itemCell.notifyChanged();
                break;
            // Any of the three font keys can change the displayed font name, so all three refresh
            // the same entry.
            case "dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE":
            case "dralalio.launcher.key.CUSTOM_FONT_FILE_NAME":
            case "dralalio.launcher.key.FONT_TYPE":
                itemCell = this.fontPref;
                if (itemCell == null) {
                    itemCell = null;
                }
                String fontName = ((FontManager) this.settingsHost).getFontName();
                itemCell.summaryText = fontName;
                break;
            // The background summary depends on both the mode and the black-theme flag, so a
            // change to either rebuilds it.
            case "dralalio.launcher.key.USE_BLACK_AS_DARK_THEME":
            case "dralalio.launcher.key.DARK_BACKGROUND_MODE":
                this.updateThemeSummary();
                break;
            // Only the text color summary depends on this key.
            case "dralalio.launcher.key.DARK_TEXT_MODE":
                this.updateTextColorSummary();
                break;
        }
    }

    public final void updateThemeSummary() {
        PreferenceItem backgroundColor = this.backgroundColorModePref;
        if (backgroundColor == null) {
            backgroundColor = null;
        }
        WallpaperPresenter themePresenter = this.summaryHelper;
        ThemeManager manager = (ThemeManager) themePresenter.themeManager;
        int darkBackgroundMode = manager.getDarkBackgroundMode();
        // The base text comes from the stored dark background mode.
        CharSequence themeName = themePresenter.describeBackgroundMode(darkBackgroundMode);
        // When black is used as the dark theme, the base text and the black-theme label are passed
        // as two arguments to a format string, and the result replaces the base text.
        if (manager.getUseBlackAsDarkTheme()) {
            Object[] args = new Object[]{themeName, manager.getContext().getText(R.string.pref_use_black_as_dark_theme)};
            themeName = manager.getContext().getString(NPFog.d(2141457988), args);
        }
        backgroundColor.summaryText = themeName;
        backgroundColor.notifyChanged();
    }

    public final void updateTextColorSummary() {
        PreferenceItem textColor = this.textColorModePref;
        if (textColor == null) {
            textColor = null;
        }
        WallpaperPresenter themePresenter = this.summaryHelper;
        ThemeManager manager = (ThemeManager) themePresenter.themeManager;
        // Read straight from preferences; 0 is used when the key has never been written.
        int darkTextMode = manager.getPreferences().getInt("dralalio.launcher.key.DARK_TEXT_MODE", 0);
        CharSequence modeName = themePresenter.describeTextMode(darkTextMode);
        // For mode 0, the summary also names the color currently resolved: dark when getDarkText()
        // is true, light otherwise. The two parts are joined with the concatenation_dot format, so
        // the entry shows both the mode and its present effect. Other modes show only their
        // description.
        if (darkTextMode == 0) {
            int detectedId = manager.getDarkText() ? R.string.text_color_dark : R.string.text_color_light;
            modeName = manager.getContext().getString(R.string.concatenation_dot, modeName, manager.getContext().getString(detectedId));
        }
        textColor.summaryText = modeName;
        textColor.notifyChanged();
    }
}
