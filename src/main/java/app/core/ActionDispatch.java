package app.core;

/**
 * What an item action runs in: the screen that dispatches the action; implementations are cast to
 * their screen type.
 */
public interface ActionDispatch {
}
