/*
 * Holds a parcelable request that a client sends to a service: the version, service id, package,
 * binder, scopes, features, extras and account. The constructor replaces null scopes, extras and
 * feature arrays with empty defaults, so those fields start non-null. For versions below 2 it
 * reads the account out of the binder and drops the binder. Writing and rebuilding both go through
 * AccountServiceRequestCreator.
 */
package app.core;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.AccountAccessor;
import com.google.android.gms.common.internal.IAccountAccessor;

public final class AccountServiceRequest extends BaseParcelable {

    /**
     * Parcel uses this to rebuild instances, and writeToParcel hands the writing back to the same
     * creator class.
     */
    public static final Parcelable.Creator<AccountServiceRequest> CREATOR = new AccountServiceRequestCreator();

    /**
     * Shared zero-length default for a null scopes argument.
     */
    public static final Scope[] EMPTY_SCOPES = new Scope[0];

    /**
     * Shared zero-length default for null required or optional feature arrays.
     */
    public static final Feature[] EMPTY_FEATURES = new Feature[0];

    public final int version;

    public final int serviceId;

    public final int extraFlags;

    public String packageName;

    public IBinder serviceBinder;

    public Scope[] scopes;

    public Feature[] requiredFeatures;

    public Feature[] optionalFeatures;

    public Bundle extras;

    public Account account;

    public final boolean forceDefault;

    public final int requestFlags;

    public boolean enableAll;

    public final String attributionTag;

    public AccountServiceRequest(
            int version,
            int serviceId,
            int extraFlags,
            String packageName,
            IBinder serviceBinder,
            Scope[] scopes,
            Bundle extras,
            Account account,
            Feature[] requiredFeatures,
            Feature[] optionalFeatures,
            boolean forceDefault,
            int requestFlags,
            boolean enableAll,
            String attributionTag) {
        Scope[] resolvedScopes = scopes != null ? scopes : EMPTY_SCOPES;
        Bundle resolvedExtras = extras != null ? extras : new Bundle();
        Feature[] resolvedOptional = EMPTY_FEATURES;
        // The fallback is read before optionalFeatures is checked, so it is always EMPTY_FEATURES.
        // For example, null required and a non-null optional array give required = EMPTY_FEATURES
        // and optional = the given array.
        Feature[] resolvedRequired =
                requiredFeatures != null ? requiredFeatures : resolvedOptional;
        if (optionalFeatures != null) {
            resolvedOptional = optionalFeatures;
        }
        this.version = version;
        this.serviceId = serviceId;
        this.extraFlags = extraFlags;
        // An equal name is replaced by the string literal itself, so the stored reference is the
        // interned constant; the value is the same either way.
        if ("com.google.android.gms".equals(packageName)) {
            this.packageName = "com.google.android.gms";
        } else {
            this.packageName = packageName;
        }
        // On this path the serviceBinder field is never assigned and stays null, and the account
        // argument is ignored.
        if (version < 2) {
            // Older requests pass an account accessor binder; the account is fetched from it
            // with the calling identity cleared, and a failed call leaves it null.
            this.account = serviceBinder != null
                    ? AccountAccessor.getAccountBinderSafe(IAccountAccessor.Stub.asInterface(serviceBinder))
                    : null;
        } else {
            this.serviceBinder = serviceBinder;
            this.account = account;
        }
        this.scopes = resolvedScopes;
        this.extras = resolvedExtras;
        this.requiredFeatures = resolvedRequired;
        this.optionalFeatures = resolvedOptional;
        this.forceDefault = forceDefault;
        this.requestFlags = requestFlags;
        this.enableAll = enableAll;
        this.attributionTag = attributionTag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field order on the wire is decided entirely by the creator's write method.
        AccountServiceRequestCreator.write(this, parcel, flags);
    }
}
