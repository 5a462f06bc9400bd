package app.core;

/**
 * Base of the built-in icon styles (outline and the others) a user can pick for app icons.
 */
public abstract class BaseIconStyle {
}
