/*
 * Takes Binder transactions for the ILocationCallback descriptor and passes them into the listener
 * holder's builder state. handleTransaction treats code 1 as a location result, code 2 as an
 * availability update and code 3 as a flush, and returns false for any other code. For code 1, the
 * newest location goes to the buffer's result holder, then a fresh current-location request is
 * sent. A flush clears the listener's own holder with a null result. Codes 1 and 3 skip this
 * delivery when the builder has no buffer.
 */
package app.core;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class LocationCallbackStub extends BaseBinderStub implements LocationCallbackInterface {
    public static final int DEFAULT_CODE = 0;
    public final LocationListenerHolder listener;

    public LocationCallbackStub(final LocationListenerHolder listener) {
        super("com.google.android.gms.location.ILocationCallback", 3);
        this.listener = listener;
    }

    public final void flushLocations() {
        final BillingClientBuilder billingClientbuilderVal = (BillingClientBuilder) this.listener.builder;
        final CallbackStubRef stubRef = new CallbackStubRef(this);
        ((LocationClientImpl) billingClientbuilderVal.locationClient).getClass();
        // With no buffer the flush ends here, and no holder receives a result.
        if ((BufferManager) billingClientbuilderVal.buffer == null) {
            return;
        }
        ((ResultHolder2) ((LocationCallbackStub) stubRef.stub).listener.holder).setResult(null);
    }

    @Override
    public final boolean handleTransaction(final Parcel parcel, final int code) {
        final LocationListenerHolder innerVal = this.listener;
        boolean b;
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    b = false;
                } else {
                    this.flushLocations();
                    b = true;
                }
            } else {
                final LocationAvailability locationAvailabilityValue = (LocationAvailability)ParcelHelper.readParcelable(parcel, LocationAvailability.CREATOR);
                ParcelHelper.checkNoDataAvail(parcel);
                ((LocationClientImpl)((BillingClientBuilder) innerVal.builder).locationClient).getClass();
                // Code 2 counts as handled, though the availability read from the parcel reaches
                // no holder.
                b = true;
            }
        }
        else {
            final LocationResult locationResultVal = (LocationResult)ParcelHelper.readParcelable(parcel, LocationResult.CREATOR);
            ParcelHelper.checkNoDataAvail(parcel);
            final BillingClientBuilder billingClientBuilder = (BillingClientBuilder) innerVal.builder;
            Location lastLocation = null;
            final LocationResultWrapper resultWrapper = new LocationResultWrapper(locationResultVal);
            ((LocationClientImpl)billingClientBuilder.locationClient).getClass();
            final BufferManager bufferManagerVal = (BufferManager) billingClientBuilder.buffer;
            if (bufferManagerVal != null) {
                bufferManagerVal.getClass();
                // The last list entry is delivered as the location. For three locations that is
                // index 2. An empty list leaves lastLocation null, and that null is still
                // delivered.
                final List<Location> locations = ((LocationResult) resultWrapper.result).getLocations();
                final int size = locations.size();
                if (size != 0) {
                    lastLocation = locations.get(size - 1);
                }
                ((ResultHolder2) bufferManagerVal.holder).setResult(lastLocation);
                // A RemoteException from the follow-up request is dropped, so the transaction
                // still returns true.
                try {
                    final LocationService locationService = (LocationService) bufferManagerVal.service;
                    Preconditions.checkNotEmpty("GetCurrentLocation", "Listener type must not be empty");
                    locationService.invokeRequest(new CurrentLocationCallback(bufferManagerVal), false, new ResultHolder2());
                }
                catch (final RemoteException ex) {}
            }
            // Code 1 counts as handled even when there was no buffer to deliver to.
            b = true;
        }
        return b;
    }
}
