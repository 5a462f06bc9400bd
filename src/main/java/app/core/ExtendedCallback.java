/*
 * Extends RangeMarker without adding any methods of its own.
 */
package app.core;

public interface ExtendedCallback extends RangeMarker {
}
