/*
 * Declares a single setter whose value type is left open as Object.
 */
package app.core;

/**
 * Holds the key of the item the user launched last, for the screens that react to launches.
 */
public interface ActionState {
    void set(Object value);
}
