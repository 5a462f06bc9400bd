/*
 * Declares an interface with no methods, so implementing it adds no behavior.
 */
package app.core;

public interface WidgetMarker {
}
