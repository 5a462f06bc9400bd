package app.core;

/** Dependency that has to be created at startup before the handlers that rely on it. */
public interface StartupDependency {
}
