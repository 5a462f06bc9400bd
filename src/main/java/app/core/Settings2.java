package app.core;

/**
 * A further type under which the DI container binds the settings service, so screens can ask
 * for it by this type.
 */
public interface Settings2 {
}
