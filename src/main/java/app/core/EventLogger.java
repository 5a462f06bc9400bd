/*
 * Single-method contract for logging a named event with a Bundle of parameters.
 */
package app.core;

import android.os.Bundle;

/**
 * Logs named analytics events with their parameters.
 */
public interface EventLogger {
    void logEvent(String name, Bundle params);
}
