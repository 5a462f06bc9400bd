/*
 * Builds a fixed list of named feature entries when constructed, each tied to preference keys, an
 * optional function and a value provider. The constructor calls addEntry once per feature, in a
 * fixed order. addEntry uses a bit mask to pick defaults, then wires each FeatureEntry in turn:
 * analytics tracking, a preference change listener, and registry registration. Each step runs only
 * when the mask and inputs allow it.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class FeatureSettings {
    /**
     * Holds every FeatureEntry added by addEntry, in the order of the constructor's calls.
     */
    public final ArrayList entries;
    public final SharedPreferences preferences;
    public final BadgeStore owner;
    public final Tagged registry;
    public final FeatureState featureState;
    public final ModelType19 featureFlags;
    public final IconCache2 featureToggles;
    public final IconPackInfo featureListener;

    public FeatureSettings(SharedPreferences preferences, BadgeStore owner, Tagged registry, FeatureState featureState, ModelType19 featureFlags, IconCache2 featureToggles, IconPackInfo featureListener) {
        this.preferences = preferences;
        this.owner = owner;
        this.registry = registry;
        this.featureState = featureState;
        this.featureFlags = featureFlags;
        this.featureToggles = featureToggles;
        this.featureListener = featureListener;
        this.entries = new ArrayList();

        // Mask 8 keeps tracking and the single key, but forces the function to null, so this entry
        // is never registered with the registry.
        addEntry(this, "NiagaraButton", Collections.singletonList("dralalio.launcher.key.GOOGLE_BUTTON"), null, new FeatureHandler(this, 0), 8);
        // Mask 10 is 2|8, so this entry is also left out of analytics tracking;
        // NotificationPreviews uses the same mask.
        addEntry(this, "NotificationSummary", Collections.singletonList("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED"), null, new ServiceProviderFactory(21), 10);
        addEntry(this, "UsageBreaker", Collections.singletonList("dralalio.launcher.key.ENABLE_USAGE_BREAKER"), null, new FeatureHandler(this, 10), 8);
        addEntry(this, "Weather", Collections.singletonList("dralalio.launcher.key.WEATHER_ENABLED"), null, new FeatureHandler(this, 11), 8);
        // Mask 6 is 2|4: the entry is not tracked, its null key list becomes the empty list so no
        // preference listener is added, and its function is kept, so it is registered.
        addEntry(this, "CustomWidget", null, new SurveyActionFunction(8), new FeatureHandler(this, 1), 6);
        // Mask 4 behaves like the entry above but keeps tracking, because bit 2 is clear;
        // CustomPopup uses the same mask.
        addEntry(this, "WidgetStack", null, new SurveyActionFunction(9), new FeatureHandler(this, 2), 4);
        addEntry(this, "NotificationPreviews", Collections.singletonList("dralalio.launcher.key.NOTIFICATION_DOTS"), null, new FeatureHandler(this, 3), 10);
        addEntry(this, "HideStatusBar", Collections.singletonList("dralalio.launcher.key.HIDE_STATUS_BAR"), null, new FeatureHandler(this, 4), 8);
        addEntry(this, "CustomClockStyle", Collections.singletonList("dralalio.launcher.key.CLOCK_STYLE"), null, new FeatureHandler(this, 5), 8);
        addEntry(this, "CustomFont", Collections.singletonList("dralalio.launcher.key.FONT_TYPE"), null, new FeatureHandler(this, 6), 8);
        addEntry(this, "ShowBatteryPercentage", Collections.singletonList("dralalio.launcher.key.SHOW_BATTERY"), null, new FeatureHandler(this, 7), 8);
        addEntry(this, "IconAssistant", Collections.singletonList("dralalio.launcher.key.ICON_ASSISTANT_ENABLED"), null, new FeatureHandler(this, 8), 8);
        addEntry(this, "CustomPopup", null, new SurveyActionFunction(10), new FeatureHandler(this, 9), 4);
    }

    // Bits of i select defaults: 2 skips tracking, 4 uses an empty key list, 8 drops the function.
    public static void addEntry(FeatureSettings featureSettings, String str, List list, ObjectFunction objectFunction, ValueProvider valueProvider, int i) {
        boolean z;
        if ((i & 2) != 0) {
            z = false;
        } else {
            z = true;
        }
        // The list must be non-null unless bit 4 is set, because it is later cast and checked with
        // isEmpty.
        List emptyList = list;
        if ((i & 4) != 0) {
            emptyList = ContextHolder.EMPTY_LIST;
        }
        ObjectFunction emptyValueProvider = objectFunction;
        if ((i & 8) != 0) {
            emptyValueProvider = null;
        }
        ValueProvider valueProvider2 = valueProvider;
        // Throws NullPointerException for a null featureSettings before any entry is created or
        // wired.
        featureSettings.getClass();
        FeatureEntry featureEntry = new FeatureEntry(str, emptyList, emptyValueProvider, valueProvider2);
        if (z) {
            // Tracking runs before listener and registry wiring, so a failure here leaves the
            // entry unregistered and out of entries.
            AnalyticsEvents.trackFeature(featureSettings.owner, featureEntry);
        }
        Collection collection = (Collection) emptyList;
        // An empty key list skips listener registration; the entry itself is the SharedPreferences
        // change listener.
        if (!collection.isEmpty()) {
            featureSettings.preferences.registerOnSharedPreferenceChangeListener(featureEntry);
        }
        if (emptyValueProvider != null) {
            ((RegistrationTarget) featureSettings.registry).register(featureEntry);
        }
        // The entry is appended only after every wiring step succeeds.
        featureSettings.entries.add(featureEntry);
    }
}
