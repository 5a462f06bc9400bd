package app.core;

/**
 * Marker interface with no members; types opt in by implementing it.
 */
public interface ViewMarker {
    long getNextAlarm();
}
