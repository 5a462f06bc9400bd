/*
 * Pairs a widget's spec with the settings host that its look preferences belong to.
 */
package app.core;

// A preference row of a widget's look settings.
public final class WidgetPreference {
    public final AppUsageInfo settingsHost;
    public final WidgetSpec widgetSpec;

    public WidgetPreference(AppUsageInfo settingsHost, WidgetSpec widgetSpec) {
        this.settingsHost = settingsHost;
        this.widgetSpec = widgetSpec;
    }
}
