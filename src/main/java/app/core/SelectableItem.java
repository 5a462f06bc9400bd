package app.core;

/**
 * Marker for list items that can be selected; it adds no members.
 */
public interface SelectableItem {
}
