package app.core;

/**
 * The field layout of one message class, as a {@link MessageLayoutFactory} gives it.
 */
public interface MessageLayout {
}
