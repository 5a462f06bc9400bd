package app.core;

/**
 * Marker for sources that hand out values; it adds no members.
 */
public interface SourceBase {
}
