package app.core;

/**
 * View built by a tagged list item when it is inflated.
 */
public interface InflatedItem {
}
