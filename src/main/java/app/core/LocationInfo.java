/*
 * An immutable location value: two coordinates plus an Address that may be null. getFallbackName
 * turns the coordinates into text when the address is missing.
 */
package app.core;

import android.location.Address;

import java.util.Locale;

// A weather location: its coordinates and, when known, its geocoded address.
public final class LocationInfo {
    public final double latitude;
    public final double longitude;
    public final Address address;

    public LocationInfo(double latitude, double longitude, Address address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    /** The coordinates as text, for when no address names the place. */
    public String getFallbackName() {
        // Locale.US keeps the decimal point whatever the device locale; e.g. 48.85661 and 2.35222
        // give "48.8566, 2.3522".
        return String.format(Locale.US, "%.4f, %.4f", latitude, longitude);
    }
}
