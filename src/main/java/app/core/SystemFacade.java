package app.core;

/** The access to system services bound in the container. */
public final class SystemFacade {
}
