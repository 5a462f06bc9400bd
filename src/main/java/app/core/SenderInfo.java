package app.core;

/**
 * Dependency a BatchedNotification keeps as its sender; bound in the dependency container.
 */
public interface SenderInfo {
}
