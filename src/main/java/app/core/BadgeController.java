package app.core;

/** The controller of app badges bound in the container. */
public final class BadgeController {
}
