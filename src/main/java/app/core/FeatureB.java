package app.core;

/**
 * A feature handed to the search controller; also a DI key.
 */
public interface FeatureB {
}
