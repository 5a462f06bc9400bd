/*
 * Checked exception with two constructors; the second takes defaultsMask and turns the message,
 * the cause or both into null before delegating to the first.
 */
package dralalio.launcher.weather.location;

/**
 * No current location could be had for the weather (e.g. the location permission is missing);
 * the cause is the original failure.
 */
public final class NoLocationException extends Exception {

    public NoLocationException(String message, Throwable cause) {
        super(message, cause);
    }

    // Bits of defaultsMask select null for the message (1) and the cause (2).
    public NoLocationException(String message, Throwable cause, int defaultsMask) {
        // Example: mask 3 drops both, mask 2 keeps only the message, mask 1 keeps only the cause,
        // mask 0 keeps both.
        this((defaultsMask & 1) != 0 ? null : message, (defaultsMask & 2) != 0 ? null : cause);
    }
}
