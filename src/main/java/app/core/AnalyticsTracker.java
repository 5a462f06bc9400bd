/*
 * Extends three other interfaces and adds four calls that record an event by name, alone or with a
 * Bundle or a string.
 */
package app.core;

import android.os.Bundle;

/**
 * Records usage events: a bare event name, a named event with parameters, a named string
 * property, or a tracked action.
 */
public interface AnalyticsTracker extends Marker7, EventLogger, Telemetry {

    void logEvent(String name);

    void logEvent(String name, Bundle params);

    void logStringEvent(String name, String value);

    void track(String name);
}
