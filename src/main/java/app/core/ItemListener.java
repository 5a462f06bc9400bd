package app.core;

/**
 * Told when the user picks an item of a list.
 */
public interface ItemListener {
}
