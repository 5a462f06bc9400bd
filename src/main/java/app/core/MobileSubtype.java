package app.core;

/**
 * The mobile radio subtype (GPRS, LTE, ...) of a logged event's network connection.
 */
public interface MobileSubtype {
}
