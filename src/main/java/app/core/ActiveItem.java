/*
 * Declares the single flag that collectors filter items by.
 */
package app.core;

/**
 * An item that can be active or not; collectors keep only the active ones.
 */
public interface ActiveItem {
    boolean isActive();
}
