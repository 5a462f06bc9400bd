/*
 * Two-call contract that checks whether a class is supported and fetches its info.
 */
package app.core;

// Supplies schema info for message classes.
public interface InfoFactory {
    boolean isSupported(Class<?> type);

    Object infoFor(Class<?> type);
}
