/*
 * Single-method interface; isEnabled is the only thing callers can ask.
 */
package app.core;

/** An external app the launcher integrates with. */
public interface IntegrationProvider {
    boolean isEnabled();
}
