/*
 * Applies a privacy switch change: invoke unboxes the checked value, and apply writes it to the
 * store that kind selects.
 */
package app.core;

// Switch row of the privacy sheet; kind 0 analytics, 1 wellbeing initiative, 2 app categorization.
public final class ToggleAction implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public static final String KEY_CATEGORIZATION = "dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION";
    public final SettingsHost host;
    public final int kind;

    public ToggleAction(SettingsHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object sheet, Object view, Object checked) {
        // checked must be a Boolean; a null value throws NullPointerException on unboxing.
        apply(host, kind, (Boolean) checked);
        return UnitResult.INSTANCE;
    }

    public static void apply(SettingsHost host, int kind, boolean enabled) {
        switch (kind) {
            case 0:
                ((AnalyticsManager) host.analytics).getAnalyticsEnabledFlag().set(enabled);
                return;
            case 1:
                ((AppListRepository) host.appRepository).setCollectionAllowed(enabled);
                return;
            // Any kind other than 0 or 1 lands here, so kind 2 and unknown kinds both write the
            // categorization preference under KEY_CATEGORIZATION.
            default:
                host.settingsStore.prefs.edit().putBoolean(KEY_CATEGORIZATION, enabled).apply();
        }
    }
}
