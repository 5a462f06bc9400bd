package app.core;

// Type key under which discovered component factories are registered.
public interface ComponentType {
}
