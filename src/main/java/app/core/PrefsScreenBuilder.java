/*
 * Fills the dialog or bottom sheet passed to apply with preference entries, choosing the screen by
 * kind; the second constructor fixes kind to 2, which lands in the default branch. Each entry is
 * added through SheetHelpers with a key, texts, an icon and a host-bound callback, and switch
 * states are read from the host's SharedPreferences at build time. In the widget sheet, compact
 * mode switches icon form and adds a hint, and non-compact mode adds the cancel, favourites,
 * settings and purchase rows.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;

import np.NPFog;

public final class PrefsScreenBuilder implements ObjectFunction {
    /**
     * Passed through to toggles and to the battery dialog; in the widget sheet it also switches
     * icon form and controls which extra rows appear.
     */
    public final boolean compact;
    public final PrefsHost host;
    public final int kind;

    public PrefsScreenBuilder(PrefsHost host, boolean compact, int i) {
        this.kind = i;
        this.host = host;
        this.compact = compact;
    }

    public PrefsScreenBuilder(boolean compact, PrefsHost host) {
        this.kind = 2;
        this.compact = compact;
        this.host = host;
    }

    @Override
    public final Object apply(Object obj) {
        // apply always returns Unit; obj must be a DialogBuilder for kind 1 and a BottomSheet
        // otherwise, or the cast fails.
        boolean isCompact = this.compact;
        PrefsHost prefsHost = this.host;
        UnitResult unit = UnitResult.INSTANCE;
        // kind 0 builds the clock sheet, 1 the battery preview dialog, anything else the home widget sheet
        switch (this.kind) {
            case 1:
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                dialogBuilder.setTitle(dialogBuilder.context.getText(R.string.pref_show_battery));
                dialogBuilder.actionStarted = true;
                // The preview layout is attached with a host callback before showDialog is invoked
                // on the builder.
                dialogBuilder.setContentView(R.layout.dialog_content_at_a_glance_preview, new HostCallback(prefsHost, 4));
                IntentLauncher.showDialog(dialogBuilder, prefsHost.badgeStore, prefsHost.notifications, isCompact, null, new ActionLambda(prefsHost, null, 6), 24);
                return unit;
            case 0:
                BottomSheet clockSheet = (BottomSheet) obj;
                clockSheet.closeOnClick = false;
                Context context = clockSheet.context;
                clockSheet.setTitle(context.getText(R.string.pref_clock));
                // When the clock is swapped with the widget, the show-clock row becomes a plain
                // action item whose summary says the widget disables it, with an ObjectFactory
                // callback in place of the host toggle.
                if (!((DragEvent) prefsHost.homeController).swapClockWithWidget) {
                    CharSequence text = context.getText(R.string.pref_show_clock);
                    CharSequence summary = context.getText(R.string.pref_show_clock_summary);
                    IconSpec iconItem = new IconSpec(R.drawable.ic_ip_act_clock, 1, null);
                    // Show clock defaults to true when the key has never been stored.
                    boolean showClock = prefsHost.preferences.getBoolean("dralalio.launcher.key.SHOW_CLOCK", true);
                    SheetHelpers.addSwitchItem(clockSheet, "dralalio.launcher.key.SHOW_CLOCK", text, summary, iconItem, new HostAction(prefsHost, 3), showClock, 416);
                } else {
                    CharSequence text = context.getText(R.string.pref_show_clock);
                    CharSequence summary = context.getText(R.string.pref_show_clock_summary_disabled_by_widget);
                    IconSpec iconItem = new IconSpec(R.drawable.ic_ip_act_clock, 1, null);
                    SheetHelpers.addActionItem(clockSheet, "dralalio.launcher.key.SHOW_CLOCK", text, summary, iconItem, new ObjectFactory(27), false, 976);
                }
                // The style and move rows are added in both branches, after the show-clock row.
                CharSequence styleTitle = context.getText(R.string.clock_style_dialog_title);
                IconItem styleIcon = new IconSpec(R.drawable.ic_ip_act_twelve, 1, null);
                SheetHelpers.addActionItem(clockSheet, "CLOCK_STYLE", styleTitle, null, styleIcon, new HostCallback(prefsHost, 5), false, 980);
                SheetHelpers.addActionItem(clockSheet, "KEY_MOVE_HOME_WIDGET", context.getText(R.string.pref_move_clock), null, new IconSpec(R.drawable.ic_ip_act_unfold_more, 1, null), new HostToggle(prefsHost, isCompact, 0), false, 980);
                return unit;
            default:
                BottomSheet widgetSheet = (BottomSheet) obj;
                widgetSheet.closeOnClick = false;
                Context widgetContext = widgetSheet.context;
                widgetSheet.setTitle(widgetContext.getText(R.string.pref_category_home_widget));
                if (isCompact) {
                    SheetHelpers.addMessage(widgetSheet, widgetContext.getText(R.string.pref_category_home_widget_hint), 14);
                }
                CharSequence weatherTitle = widgetContext.getText(R.string.pref_weather);
                // The summary joins the location and units strings through the comma concatenation
                // resource.
                String location = DialogMessageFactory.formatString(widgetContext, R.string.concatenation_comma, R.string.weather_location, R.string.pref_weather_units, null, null, 24);
                // Compact mode uses an icon resolved by the sheet itself, while non-compact builds
                // an IconSpec; the same choice is repeated for each widget row below.
                Object weatherIcon = isCompact ? widgetSheet.resolveIcon(R.drawable.ic_ip_act_sun) : new IconSpec(R.drawable.ic_ip_act_sun, 1, null);
                HostAction hostAction = new HostAction(prefsHost, 8);
                SharedPreferences sharedPreferences = prefsHost.preferences;
                // The weather switch reads as on only when the stored flag is true and Pro is
                // unlocked; while Pro is locked it shows off whatever is stored.
                SheetHelpers.addSwitchItem(widgetSheet, "KEY_WEATHER", weatherTitle, location, weatherIcon, hostAction, sharedPreferences.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false) && ((LayoutRepository) prefsHost.badgeStore).getState().enabled, 288);
                CharSequence calendarTitle = widgetContext.getText(R.string.pref_home_widget_calendar);
                // The calendar summary is a formatted string filled with these two other string
                // resources.
                Object[] summaryArgs = {widgetContext.getString(NPFog.d(2141457383)), widgetContext.getString(NPFog.d(2141457312))};
                SheetHelpers.addActionItem(widgetSheet, "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", calendarTitle, widgetContext.getString(NPFog.d(2141457994), summaryArgs), isCompact ? widgetSheet.resolveIcon(R.drawable.ic_ip_act_calendar) : new IconSpec(R.drawable.ic_ip_act_calendar, 1, null), new HostCallback(prefsHost, 7), false, 976);
                SheetHelpers.addActionItem(widgetSheet, "KEY_CLOCK", widgetContext.getText(R.string.pref_clock), null, isCompact ? widgetSheet.resolveIcon(R.drawable.ic_ip_act_clock) : new IconSpec(R.drawable.ic_ip_act_clock, 1, null), new HostToggle(prefsHost, isCompact, 1), false, 980);
                SheetHelpers.addActionItem(widgetSheet, "KEY_WIDGETS", widgetContext.getText(R.string.pref_custom_widget_add), null, isCompact ? widgetSheet.resolveIcon(R.drawable.ic_ip_act_widget) : new IconSpec(R.drawable.ic_ip_act_widget, 1, null), new HostToggle(prefsHost, isCompact, 2), false, 980);
                SheetHelpers.addActionItem(widgetSheet, "KEY_MOVE_HOME_WIDGET", widgetContext.getText(R.string.pref_move_home_widget), null, isCompact ? widgetSheet.resolveIcon(R.drawable.ic_ip_act_unfold_more) : new IconSpec(R.drawable.ic_ip_act_unfold_more, 1, null), new HostToggle(prefsHost, isCompact, 3), false, 980);
                // Media availability is read once and used both for the initial switch state and
                // by the toggle callback, so the switch shows off when media is unavailable even
                // if the stored flag is true.
                boolean isMediaAvailable = ((SettingsRepository) prefsHost.settings).isMediaAvailable();
                CharSequence mediaTitle = widgetContext.getText(R.string.pref_media_player);
                CharSequence mediaSummary = widgetContext.getText(R.string.pref_media_player_summary);
                MediaPlayerToggle mediaPlayerToggle = new MediaPlayerToggle(isMediaAvailable, prefsHost, widgetSheet);
                boolean showMediaPlayer = sharedPreferences.getBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true) && isMediaAvailable;
                SheetHelpers.addSwitchItem(widgetSheet, "dralalio.launcher.key.SHOW_MEDIA_PLAYER", mediaTitle, mediaSummary, null, mediaPlayerToggle, showMediaPlayer, 424);
                // Battery defaults to false when unset, unlike the media player and clock
                // switches, which default to true.
                CharSequence batteryTitle = widgetContext.getText(R.string.pref_show_battery);
                // Battery follows the same rule as weather: stored flag and unlocked Pro
                // must both hold.
                SheetHelpers.addSwitchItem(widgetSheet, "dralalio.launcher.key.SHOW_BATTERY", batteryTitle, null, null, new HostAction(prefsHost, 0), sharedPreferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false) && ((LayoutRepository) prefsHost.badgeStore).getState().enabled, 300);
                // Only non-compact sheets get the cancel button followed by the favourites,
                // settings and purchase rows.
                if (!isCompact) {
                    SheetHelpers.addCancelButton(widgetSheet);
                    SheetHelpers.addActionItem(widgetSheet, "KEY_EDIT_FAVORITES", widgetContext.getText(R.string.app_options_edit_favorites), null, new IconSpec(R.drawable.ic_ip_act_star, 1, null), new HostCallback(prefsHost, 0), false, 980);
                    SheetHelpers.addActionItem(widgetSheet, "KEY_SETTINGS_BUTTON", widgetContext.getText(R.string.pref_title), null, new IconSpec(R.drawable.ic_ip_act_settings, 1, null), new HostCallback(prefsHost, 1), false, 980);
                    // The purchase entry appears only while Pro is locked, the same
                    // flag that gates weather and battery.
                    if (!((LayoutRepository) prefsHost.badgeStore).getState().enabled) {
                        // The purchase data supplies both texts shown on the purchase row and is
                        // also handed to its action.
                        PurchaseButtonData purchaseData = ((NotificationChannelManager) prefsHost.notifications).getPurchaseData(2, true);
                        SheetHelpers.addActionItem(widgetSheet, "KEY_NIAGARA_PRO", purchaseData.primaryText, purchaseData.secondaryText, new IconSpec(R.drawable.ic_ip_act_launcher_pro, 1, null), new ChannelSetupAction(purchaseData, null, 1), false, 976);
                    }
                }
                return unit;
        }
    }
}
