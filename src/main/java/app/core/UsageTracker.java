package app.core;

/** Source of the screen-time usage figures, as the container hands it out. */
public interface UsageTracker {
}
