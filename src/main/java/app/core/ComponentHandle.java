package app.core;

// A component provided lazily through a DependencyProvider.
public interface ComponentHandle {
}
