package app.core;

/**
 * The event-transport runtime; its logger is shared by the transport's scheduling classes.
 */
public final class ServiceRuntime {
}
