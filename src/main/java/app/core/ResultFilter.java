package app.core;

/**
 * Filters the results a search provider offers; handed to the provider by the dependency
 * container, which keeps it.
 */
public interface ResultFilter {
}
