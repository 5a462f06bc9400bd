/*
 * Converts AccountServiceRequest to and from the safe-parcel layout, where an object is a header
 * holding its total size followed by fields, each tagged with its own id and length. write emits
 * every field and then patches the size into the header. createFromParcel walks fields until the
 * recorded end and dispatches on the id, so the order of fields in the parcel does not matter and
 * ids without a case are skipped by their length. Fields absent from the parcel keep the defaults
 * of zero, false or null.
 */
package app.core;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Reads and writes an {@link AccountServiceRequest} as a safe parcel, each field under its own id
 * (9 is unused); unknown fields are skipped.
 */
public final class AccountServiceRequestCreator implements Parcelable.Creator<AccountServiceRequest> {

    public static void write(AccountServiceRequest request, Parcel parcel, int flags) {
        // beginObjectHeader returns the position that finishObjectHeader later fills with the
        // written size; the two must bracket every field write.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, request.version);
        SafeParcelWriter.writeInt(parcel, 2, request.serviceId);
        SafeParcelWriter.writeInt(parcel, 3, request.extraFlags);
        // The false arguments write nothing for a null value instead of a null marker, so the
        // reader leaves that field at its default.
        SafeParcelWriter.writeString(parcel, 4, request.packageName, false);
        SafeParcelWriter.writeIBinder(parcel, 5, request.serviceBinder, false);
        SafeParcelWriter.writeTypedArray(parcel, 6, request.scopes, flags, false);
        SafeParcelWriter.writeBundle(parcel, 7, request.extras, false);
        SafeParcelWriter.writeParcelable(parcel, 8, request.account, flags, false);
        // Ids here must match the cases in createFromParcel; a new field needs a new id on both
        // sides while existing ids stay as they are.
        SafeParcelWriter.writeTypedArray(parcel, 10, request.requiredFeatures, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 11, request.optionalFeatures, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 12, request.forceDefault);
        SafeParcelWriter.writeInt(parcel, 13, request.requestFlags);
        SafeParcelWriter.writeBoolean(parcel, 14, request.enableAll);
        SafeParcelWriter.writeString(parcel, 15, request.attributionTag, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public AccountServiceRequest createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute position where the object ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0, serviceId = 0, extraFlags = 0, requestFlags = 0;
        String packageName = null, attributionTag = null;
        IBinder serviceBinder = null;
        Scope[] scopes = null;
        Bundle extras = null;
        Account account = null;
        Feature[] requiredFeatures = null, optionalFeatures = null;
        boolean forceDefault = false, enableAll = false;
        // Loops until the recorded end, so a parcel with fewer fields leaves the rest at their
        // defaults.
        while (parcel.dataPosition() < end) {
            // The header packs the field id with the field's length, which the read helpers use to
            // consume exactly this field.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: version = SafeParcelReader.readInt(parcel, header); break;
                case 2: serviceId = SafeParcelReader.readInt(parcel, header); break;
                case 3: extraFlags = SafeParcelReader.readInt(parcel, header); break;
                case 4: packageName = SafeParcelReader.createString(parcel, header); break;
                case 5: serviceBinder = SafeParcelReader.readIBinder(parcel, header); break;
                case 6: scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR); break;
                case 7: extras = SafeParcelReader.createBundle(parcel, header); break;
                case 8: account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR); break;
                case 10: requiredFeatures = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR); break;
                case 11: optionalFeatures = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR); break;
                case 12: forceDefault = SafeParcelReader.readBoolean(parcel, header); break;
                case 13: requestFlags = SafeParcelReader.readInt(parcel, header); break;
                case 14: enableAll = SafeParcelReader.readBoolean(parcel, header); break;
                case 15: attributionTag = SafeParcelReader.createString(parcel, header); break;
                // Any id without a case is skipped by its recorded length, so the fields after it
                // still line up.
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        // Throws when the read position is not exactly the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AccountServiceRequest(version, serviceId, extraFlags, packageName, serviceBinder, scopes, extras,
                account, requiredFeatures, optionalFeatures, forceDefault, requestFlags, enableAll, attributionTag);
    }

    @Override
    public AccountServiceRequest[] newArray(int size) {
        // Required by Parcelable.Creator for reading typed arrays; the elements start out null.
        return new AccountServiceRequest[size];
    }
}
