/*
 * Base for a Play services client bound to one account name and a fixed set of scopes. The
 * constructor passes BaseGmsClient the account name from the options, the shared
 * GmsClientSupervisor and GoogleApiAvailabilityLight instances, and the two callbacks after
 * checking them and wrapping them in adapters. It then keeps the scopes from the options:
 * getScopes returns them as they are, and getRequiredScopes returns them only while
 * requiresSignIn() is true.
 */
package app.core;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.GmsClientSupervisor;

import java.util.Collections;
import java.util.Set;

public abstract class AccountScopedClient extends BaseGmsClient implements ScopedClient {

    /**
     * The same Set object taken from the client options, not a copy of it.
     */
    public final Set scopes;

    public AccountScopedClient(Context context, Looper looper, int i, ClientOptions clientOptions, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, GmsClientSupervisor.getInstance(context), GoogleApiAvailabilityLight.getInstance(), i, new CallbacksAdapter((ConnectionCallbacks) Preconditions.checkNotNull(connectionCallbacks)), new FailedListenerAdapter((ConnectionFailedListener) Preconditions.checkNotNull(connectionFailedListener)), (String) clientOptions.accountName);
        Set requestedScopes = (Set) clientOptions.scopes;
        for (Scope next : (Set<Scope>) requestedScopes) {
            if (!requestedScopes.contains(next)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        this.scopes = requestedScopes;
    }

    @Override
    public final Account getAccount() {
        return null;
    }

    @Override
    public final Set getScopes() {
        return this.scopes;
    }

    @Override
    public final Set getRequiredScopes() {
        // Without sign-in the result is the shared immutable Collections.EMPTY_SET, so callers
        // must not add to it.
        return requiresSignIn() ? this.scopes : Collections.EMPTY_SET;
    }
}
