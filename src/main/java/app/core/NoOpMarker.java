/*
 * Marks a type as an EventSource2 without adding any members or behaviour.
 */
package app.core;

public final class NoOpMarker implements EventSource2 {
}
