/*
 * Decides whether the wellbeing migration tip should be shown, based on two integer preferences,
 * and builds that tip. The constructor subscribes to preference changes, and a write to either key
 * re-registers this object with the config store under the migration notice kind. createTutorial
 * accepts only that kind and builds the tip view through FeatureA.
 */
package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.R;

public final class WellbeingMigrationTips implements NotificationSettings, SharedPreferences.OnSharedPreferenceChangeListener {

    public final ContextStore contextStore;
    public final SharedPreferences preferences;
    public final ConfigStore2 configStore;
    public final kotlinx.coroutines.CoroutineScope scope;

    public WellbeingMigrationTips(ContextStore context, SharedPreferences sharedpreferences, ConfigStore2 config, kotlinx.coroutines.CoroutineScope scope) {
        this.contextStore = context;
        this.preferences = sharedpreferences;
        this.configStore = config;
        this.scope = scope;
        // Registration happens in the constructor, so change notifications start as soon as the
        // object exists.
        sharedpreferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final boolean isEnabledFor(NoticeKind noticekind) {
        SharedPreferences prefs = this.preferences;
        // The argument is ignored, and missing keys read as 0; e.g. opt-in 1 with acknowledged 0
        // or 1 shows the tip, while acknowledged 2 or opt-in 0 hides it.
        return prefs.getInt("dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", 0) == 1 && prefs.getInt("dralalio.launcher.key.WELLBEING_MIGRATION_TIP_ACKNOWLEDGED_VERSION", 0) < 2;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedpreferences, String s) {
        // Only the two keys read by isEnabledFor trigger a change notification. Other preference
        // writes are ignored.
        if (ObjectUtils.areEqual(s, "dralalio.launcher.key.WELLBEING_MIGRATION_TIP_ACKNOWLEDGED_VERSION") || ObjectUtils.areEqual(s, "dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION")) {
            NoticeKind noticekind = NoticeKind.WELLBEING_INITIATIVE_V2_MIGRATION;
            this.configStore.register(noticekind, this);
        }
    }

    @Override
    public final SlotViewItem createTutorial(NoticeKind kind, TipRequest request) {
        // Any other kind fails with IllegalArgumentException.
        if (kind != NoticeKind.WELLBEING_INITIATIVE_V2_MIGRATION) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        IndexedCallback variable = new IndexedCallback(10, this);
        // The request feature must be a FeatureA, or the cast throws ClassCastException.
        FeatureA featurea = (FeatureA) request.feature;
        return FeatureA.create(featurea, request, R.string.wellbeing_initiative_v2_migration_tip_message, null, R.string.button_learn_more, R.drawable.ic_ip_act_lotus, variable, 212);
    }
}
