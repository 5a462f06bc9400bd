package app.core;

/**
 * The request a network call was made for, as it stood when the call was built.
 */
public interface RequestSnapshot {
}
