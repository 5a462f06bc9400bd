package app.core;

/** The manager of installed applications bound in the container. */
public final class ApplicationManager implements AppRegistry {
}
