package app.core;

/**
 * What an item is launched from; handed to the item when it starts.
 */
public interface LaunchTarget {
}
