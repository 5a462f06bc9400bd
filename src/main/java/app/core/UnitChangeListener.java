/*
 * Callback of the units sheet that saves the chosen unit system, but only when it differs from the
 * current one.
 */
package app.core;

import java.util.List;

// Weather units sheet: stores the chosen unit system (true metric, false imperial) when it changed.
public final class UnitChangeListener implements SuspendFunction {
    public static final String KEY = "dralalio.launcher.key.WEATHER_UNITS_METRIC";
    private final boolean wasMetric;
    private final WeatherSettings settings;

    public UnitChangeListener(boolean wasMetric, WeatherSettings settings) {
        this.wasMetric = wasMetric;
        this.settings = settings;
    }

    @Override
    public Object invoke(Object host, Object result, Object selectedKeys) {
        // Only the first selected key counts. An empty list or a non-list selection yields null,
        // so nothing is written.
        Object selected = selectedKeys instanceof List && !((List) selectedKeys).isEmpty() ? ((List) selectedKeys).get(0) : null;
        // Example: with wasMetric true, the selection [false] stores false, while [true] leaves
        // the preferences untouched.
        if (selected instanceof Boolean && (Boolean) selected != wasMetric) {
            // apply writes asynchronously and does not report failure.
            settings.preferences.edit().putBoolean(KEY, (Boolean) selected).apply();
        }
        return kotlin.Unit.INSTANCE;
    }
}
