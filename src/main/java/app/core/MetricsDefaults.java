/*
 * Stateless singleton; the private constructor keeps INSTANCE the only instance.
 */
package app.core;

/**
 * The companion object of MetricsConfig; it holds no state.
 */
public final class MetricsDefaults {
    public static final MetricsDefaults INSTANCE = new MetricsDefaults();

    private MetricsDefaults() {
    }
}
