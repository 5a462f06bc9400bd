package app.core;

/** Marker type under which the container hands out the feature flags. */
public interface ModelType19 {
}
