package app.core;

/** Creates a value for a scope in an activity. */
public interface Creator {
}
