/*
 * Single getter for the current value of a shared resource.
 */
package app.core;

/**
 * Gives the current value of a shared resource that a screen is opened with.
 */
public interface ResourceSource {
    Object getValue();
}
