package app.core;

/**
 * Exposes the shared MetricsDefaults instance as the companion.
 */
public interface MetricsConfig {
    public MetricsDefaults Companion = MetricsDefaults.INSTANCE;
}
