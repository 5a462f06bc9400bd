package app.core;

/**
 * The state a stored job record is in.
 */
public interface JobState {
}
