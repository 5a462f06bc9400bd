package app.core;

/**
 * Base of observable objects; subclasses keep their own listeners.
 */
public abstract class ObservableBase {
}
