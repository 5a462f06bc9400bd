package app.core;

/** The controller of data migrations bound in the container. */
public final class MigrationController {
}
