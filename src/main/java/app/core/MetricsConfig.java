package app.core;

/**
 * Exposes the shared Defaults instance as the companion.
 */
public interface MetricsConfig {
    public Defaults Companion = Defaults.INSTANCE;
}
