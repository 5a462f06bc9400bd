package app.core;

/** Feature configuration handed to the app component. */
public interface FeatureConfig {
}
