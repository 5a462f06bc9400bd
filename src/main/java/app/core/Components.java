package app.core;

/**
 * A holder of shared app-level dependencies, such as AppComponents. Nothing is read through this
 * type, so it declares no members.
 */
public interface Components {
}
