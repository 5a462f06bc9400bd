package app.core;

/**
 * Marker for objects that provide data to a holder; it adds no members.
 */
public interface DataProvider {
}
