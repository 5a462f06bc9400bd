/*
 * Derives a display name for one LocationInfo from its Address; the continuation given to the
 * constructor is not stored.
 */
package app.core;

import android.location.Address;

// Names a location by its address: the locality, else the first address line; null when unnamed.
public final class LocationNameResolver {
    public final LocationInfo location;

    public LocationNameResolver(LocationInfo location, kotlin.coroutines.Continuation completion) {
        this.location = location;
    }

    public String resolve() {
        Address address = location.address;
        if (address == null) {
            return null;
        }
        String locality = address.getLocality();
        // getAddressLine(0) returns null when the address has no lines, so the result can be null
        // even when an address is present.
        return locality != null ? locality : address.getAddressLine(0);
    }
}
