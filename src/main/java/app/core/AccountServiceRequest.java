package app.core;

import android.accounts.Account;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Scope;

public final class AccountServiceRequest extends BaseParcelable {

    public static final Parcelable.Creator<AccountServiceRequest> CREATOR = new AccountServiceRequestCreator(1);

    public static final Scope[] EMPTY_SCOPES = new Scope[0];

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
        // Null arrays and extras are replaced by shared empty arrays or a new Bundle, so later
        // readers never see null for these fields.
        Scope[] resolvedScopes = scopes != null ? scopes : EMPTY_SCOPES;
        Bundle resolvedExtras = extras != null ? extras : new Bundle();
        Feature[] resolvedOptional = EMPTY_FEATURES;
        // EMPTY_FEATURES is the fallback for both feature arrays; the required array is resolved
        // before resolvedOptional may be overwritten.
        Feature[] resolvedRequired =
                requiredFeatures != null ? requiredFeatures : resolvedOptional;
        if (optionalFeatures != null) {
            resolvedOptional = optionalFeatures;
        }
        this.version = version;
        this.serviceId = serviceId;
        this.extraFlags = extraFlags;
        // A package name equal to "com.google.android.gms" is stored as the literal constant
        // instead of the passed reference; other names are kept as given.
        if ("com.google.android.gms".equals(packageName)) {
            this.packageName = "com.google.android.gms";
        } else {
            this.packageName = packageName;
        }
        // For version below 2 the binder is not stored; it is used only to fetch the account, and
        // serviceBinder stays null.
        if (version < 2) {
            Account resolvedAccount = null;
            // Older requests pass an account accessor binder; the account is fetched from it.
            accountLookup: {
                if (serviceBinder != null) {
                    // Read only for its side effect of loading the stub class; the value is
                    // unused.
                    int stubMarker = AccountAccessorStub.marker;
                    IInterface localInterface = serviceBinder.queryLocalInterface(
                            "com.google.android.gms.common.internal.IAccountAccessor");
                    AccountAccessor accessor;
                    // A same-process binder returns its own interface; otherwise calls go through
                    // a proxy with transaction code 2.
                    if (localInterface instanceof AccountAccessor) {
                        accessor = (AccountAccessor) localInterface;
                    } else {
                        accessor = new AccountAccessorProxy(serviceBinder,
                                "com.google.android.gms.common.internal.IAccountAccessor", 2);
                    }
                    if (accessor != null) {
                        // Calling identity is cleared so the remote call runs as this process, and
                        // the finally block restores it even when the call fails.
                        long callingIdentity = Binder.clearCallingIdentity();
                        Account fetchedAccount;
                        try {
                            RemoteProxyBase proxy = (AccountAccessorProxy) accessor;
                            Parcel reply = proxy.transactAndReply(proxy.obtainRequest(), 2);
                            fetchedAccount = (Account) ParcelReaders.readTypedObject(reply, Account.CREATOR);
                            // The reply parcel is recycled only on success; a RemoteException
                            // leaves the account null.
                            reply.recycle();
                        } catch (RemoteException e) {
                            // Leaves the lookup block so the account stays null instead of failing
                            // construction.
                            break accountLookup;
                        } finally {
                            Binder.restoreCallingIdentity(callingIdentity);
                        }
                        resolvedAccount = fetchedAccount;
                    }
                }
            }
            this.account = resolvedAccount;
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
        AccountServiceRequestCreator.write(this, parcel, flags);
    }
}
