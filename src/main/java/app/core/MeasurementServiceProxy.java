/*
 * Client-side binder proxy for the remote measurement service: each method packs its arguments
 * into a request Parcel and sends it over the IBinder given at construction under its own
 * transaction code. Calls without a result go through transact; calls with a result go through
 * transactAndRead, then unpack the reply parcel into a typed list, byte array, string or single
 * parcelable and recycle it. The binder connection held by the base class is the only state,
 * shared by every method. Binder calls can fail with RemoteException, which every method passes
 * straight to its caller.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends RemoteProxyBase implements MeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // Passes the binder, the remote interface descriptor and an int to the base class, which
        // holds the connection every method below uses.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 5);
    }

    /**
     * Every method here uses a different transaction code, and the code together with the order of
     * the writes is the contract with the service, so neither may change on one side only.
     */
    @Override
    public final void initialize(IAppCallback consentCallback, InitializationParams initParams, ClientListener clientListener) throws RemoteException {
        // Parcels are read sequentially, so the arguments must be written in the order the service
        // reads them; swapping two writes would shift every later value into the wrong field.
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, consentCallback);
        ParcelUtils.writeParcelable(obtainParcel, initParams);
        // The listener is written as a binder interface reference rather than as flattened
        // parcelable data.
        ParcelUtils.writeStrongInterface(obtainParcel, clientListener);
        // transact reads no reply data, so nothing comes back to the caller.
        transact(obtainParcel, 29);
    }

    @Override
    public final List getConditionalUserProperties(String originName, String propertyId, IAppCallback bundle) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(originName);
        obtainParcel.writeString(propertyId);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        // transactAndRead hands back the reply parcel, whose contents are rebuilt into a list with
        // the ConditionalUserProperty creator.
        Parcel transactAndRead = transactAndRead(obtainParcel, 16);
        ArrayList createTypedArrayList = transactAndRead.createTypedArrayList(ConditionalUserProperty.CREATOR);
        // The reply is recycled only after the list is fully built, because a recycled parcel goes
        // back to the pool and must not be read again.
        transactAndRead.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setConditionalUserProperty(ConditionalUserProperty property, IAppCallback bundle) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, property);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        transact(obtainParcel, 12);
    }

    @Override
    public final void clearStorage(IAppCallback credData) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, credData);
        transact(obtainParcel, 6);
    }

    @Override
    public final byte[] fetchByteArray(EventPayload packageName, String nonce) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, packageName);
        obtainParcel.writeString(nonce);
        Parcel transactAndRead = transactAndRead(obtainParcel, 9);
        // The reply holds one byte array, which createByteArray copies out before the reply is
        // released.
        byte[] createByteArray = transactAndRead.createByteArray();
        transactAndRead.recycle();
        return createByteArray;
    }

    @Override
    public final AppInstanceInfo getCurrentScreen(IAppCallback consentCallback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, consentCallback);
        Parcel transactAndRead = transactAndRead(obtainParcel, 21);
        // The single result is read through the shared helper with the AppInstanceInfo creator,
        // then the reply is released.
        AppInstanceInfo appInstanceInfo = (AppInstanceInfo) ParcelUtils.readParcelable(transactAndRead, AppInstanceInfo.CREATOR);
        transactAndRead.recycle();
        return appInstanceInfo;
    }

    @Override
    public final void endSession(IAppCallback callback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, callback);
        transact(obtainParcel, 4);
    }

    @Override
    public final List getUserProperties(String originName, String propertyId, boolean valid, IAppCallback bundle) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(originName);
        obtainParcel.writeString(propertyId);
        ClassLoader classLoader = ParcelUtils.classLoader;
        // The boolean goes over as an int: 1 for true, 0 for false.
        obtainParcel.writeInt(valid ? 1 : 0);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        Parcel transactAndRead = transactAndRead(obtainParcel, 14);
        // Both user-property queries read their replies as lists of UserPropertyValue.
        ArrayList createTypedArrayList = transactAndRead.createTypedArrayList(UserPropertyValue.CREATOR);
        transactAndRead.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List getUserPropertiesByOrigin(String originName, String propertyId, String callId, boolean z) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(null);
        obtainParcel.writeString(propertyId);
        obtainParcel.writeString(callId);
        ClassLoader classLoader = ParcelUtils.classLoader;
        obtainParcel.writeInt(z ? 1 : 0);
        Parcel transactAndRead = transactAndRead(obtainParcel, 15);
        ArrayList createTypedArrayList = transactAndRead.createTypedArrayList(UserPropertyValue.CREATOR);
        transactAndRead.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void disableDataCollection(IAppCallback consentCallback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, consentCallback);
        transact(obtainParcel, 18);
    }

    @Override
    public final void setAppIdForUser(IAppCallback appIdEntry) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, appIdEntry);
        transact(obtainParcel, 27);
    }

    @Override
    public final void registerEventListener(IAppCallback consentCallback, Bundle dataCollectionBundle, EventListenerCallback eventListenerCallback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, consentCallback);
        ParcelUtils.writeParcelable(obtainParcel, dataCollectionBundle);
        ParcelUtils.writeStrongInterface(obtainParcel, eventListenerCallback);
        transact(obtainParcel, 31);
    }

    @Override
    public final void logHealthEvent(long time, String param, String extra, String detail) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The long time value comes first, followed by the three strings in declaration order.
        obtainParcel.writeLong(time);
        obtainParcel.writeString(param);
        obtainParcel.writeString(extra);
        obtainParcel.writeString(detail);
        transact(obtainParcel, 10);
    }

    @Override
    public final String getAppInstanceIdFromService(IAppCallback origin) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, origin);
        Parcel transactAndRead = transactAndRead(obtainParcel, 11);
        // The reply carries a single string, read before the parcel is recycled.
        String readString = transactAndRead.readString();
        transactAndRead.recycle();
        return readString;
    }

    @Override
    public final void unregisterEventListener(IAppCallback consentCallback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, consentCallback);
        transact(obtainParcel, 25);
    }

    @Override
    public final void setConsent(IAppCallback callback, ConsentSettings consentSettings) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, callback);
        ParcelUtils.writeParcelable(obtainParcel, consentSettings);
        transact(obtainParcel, 30);
    }

    @Override
    public final List getConditionalUserPropertiesFromOrigin(String originName, String propertyId, String callId) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(null);
        obtainParcel.writeString(propertyId);
        obtainParcel.writeString(callId);
        Parcel transactAndRead = transactAndRead(obtainParcel, 17);
        // Conditional properties come back as ConditionalUserProperty entries, built with that
        // type's creator.
        ArrayList createTypedArrayList = transactAndRead.createTypedArrayList(ConditionalUserProperty.CREATOR);
        transactAndRead.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void resetAnalyticsData(IAppCallback consentCallback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, consentCallback);
        transact(obtainParcel, 26);
    }

    @Override
    public final void setUserProperty(EventPayload packageName, IAppCallback unrecognizedPieceCount) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, packageName);
        ParcelUtils.writeParcelable(obtainParcel, unrecognizedPieceCount);
        // Two parcelables are written, the payload first and then the callback, for the remote
        // side to decode in that order.
        transact(obtainParcel, 1);
    }

    @Override
    public final void logEvent(UserPropertyValue callerInfo, IAppCallback callback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, callerInfo);
        ParcelUtils.writeParcelable(obtainParcel, callback);
        transact(obtainParcel, 2);
    }

    @Override
    public final void beginSession(IAppCallback callback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, callback);
        transact(obtainParcel, 20);
    }

    @Override
    public final List getCollectedEvents(Bundle eventList, IAppCallback dataCollectionBundle) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, dataCollectionBundle);
        ParcelUtils.writeParcelable(obtainParcel, eventList);
        Parcel transactAndRead = transactAndRead(obtainParcel, 24);
        // This reply is read with the ConditionalPropertyEntry creator, a different element type
        // from the other list-returning calls.
        ArrayList createTypedArrayList = transactAndRead.createTypedArrayList(ConditionalPropertyEntry.CREATOR);
        transactAndRead.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void clearConditionalUserProperty(Bundle eventName, IAppCallback bundle) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The bundle goes first and the callback second, the same order as in the other
        // two-argument calls.
        ParcelUtils.writeParcelable(obtainParcel, eventName);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        transact(obtainParcel, 19);
    }
}
