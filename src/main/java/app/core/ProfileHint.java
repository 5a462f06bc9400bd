package app.core;

/**
 * What is known about the profile an item was added for.
 */
public interface ProfileHint {
}
