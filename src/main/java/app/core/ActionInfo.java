package app.core;

/**
 * Dependency a BatchedNotification keeps as its action; bound in the dependency container.
 */
public interface ActionInfo {
}
