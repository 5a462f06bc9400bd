/*
 * Callers read only the time of the last update; implementations keep everything else.
 */
package app.core;

/**
 * Configuration of the app's client as received from the backend.
 */
public interface ClientConfig {
    long lastUpdated();
}
