package app.core;

/**
 * An app-wide helper bound in the container and handed to AppComponents as its scheduler.
 */
public interface FeatureH {
}
