/*
 * Keeps the references it is given at construction and wraps the preferences in its own Store.
 * open shows a sheet through the dispatcher. The two static helpers add the wellbeing header row
 * and the contribution footer to any bottom sheet passed in.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;

// Holds what the privacy, analytics and wellbeing settings act on; the wellbeing opt-in tip opens its wellbeing sheet.
public class SettingsHost implements GuideController {
    public final Context context;
    public final Object appRepository;
    public final Object flagStore;
    public final Object analytics;
    public final Object dispatcher;
    public final Store settingsStore;

    public SettingsHost(Context context, Object appRepository, Object flagStore, Object analytics, Object dispatcher, SharedPreferences prefs) {
        this.context = context;
        this.appRepository = appRepository;
        this.flagStore = flagStore;
        this.analytics = analytics;
        this.dispatcher = dispatcher;
        this.settingsStore = new Store(prefs);
    }

    @Override
    public void open() {
        // dispatcher is cast to AppRepository here, so a dispatcher of another type fails with
        // ClassCastException only when the sheet opens. The initializer receives this host and
        // kind 3.
        DialogPopup.showSheet((AppRepository) dispatcher, new PreferenceScreenInitializer(this, 3));
    }

    public static void addHeader(BottomSheet sheet) {
        // Builds one action row from the tracking title, the description and the sapling icon, all
        // resolved through the sheet's own context. The remaining arguments go to SheetHelpers as
        // they stand.
        SheetHelpers.addActionItem(sheet, new Object(), sheet.context.getText(R.string.wellbeing_initiative_v2_app_usage_tracking_title), sheet.context.getText(R.string.wellbeing_initiative_v2_app_usage_tracking_description), sheet.resolveIcon(R.drawable.ic_ip_act_sapling), null, false, 880);
    }

    public static void addFooter(BottomSheet sheet) {
        SheetHelpers.addMessage(sheet, sheet.context.getText(R.string.wellbeing_initiative_contribution), 14);
    }

    public static final class Store {
        public final SharedPreferences prefs;

        public Store(SharedPreferences prefs) {
            this.prefs = prefs;
        }
    }
}
