package app.core;

// Store of events that can drop those older than its age limit.
public interface EventCleaner {
}
