package app.core;

/** Provides the feature switches the app component reads at startup. */
public interface FeatureProvider {
}
