package app.core;

/**
 * Source of views that tagged list items inflate themselves with.
 */
public interface ViewFactory {
}
