package app.core;

/**
 * The owner of an item list, provided by the dependency container: adapters take it and hand it
 * on to the item callbacks (click, long click, drop) together with the item and its view.
 */
public interface CoroutineScopeHolder {
}
