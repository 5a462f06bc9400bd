/*
 * Adds a session id getter to whatever ValueSource already provides.
 */
package app.core;

/** Identity of the current crash reporting session. */
public interface SessionInfo extends ValueSource {
    String getSessionId();
}
