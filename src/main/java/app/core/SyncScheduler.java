package app.core;

/** The scheduler of sync work bound in the container. */
public final class SyncScheduler implements Invoker {
}
