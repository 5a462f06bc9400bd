/*
 * isSupported tells whether layoutFor can be asked for that class.
 */
package app.core;

/**
 * Tells which message classes it can describe and gives the layout of their fields.
 */
public interface MessageLayoutFactory {
    boolean isSupported(Class<?> messageClass);

    MessageLayout layoutFor(Class<?> messageClass);
}
