/*
 * Single-method check that callers query for whether a feature is on.
 */
package app.core;

/**
 * Says whether a feature is switched on.
 */
public interface FeatureGate {
    boolean isEnabled();
}
