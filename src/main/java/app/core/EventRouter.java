package app.core;

/** Routes launcher events to their handlers. */
public interface EventRouter {
}
