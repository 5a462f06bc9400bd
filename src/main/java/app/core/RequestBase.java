package app.core;

/**
 * A component that posted requests are handed to.
 */
public interface RequestBase {
}
