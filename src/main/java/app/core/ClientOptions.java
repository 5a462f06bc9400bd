/*
 * Immutable pair of an account name and a raw set of scopes. The set is stored as given, not
 * copied, so later changes the caller makes to it show through.
 */
package app.core;

import java.util.Set;

/**
 * Settings a service client is built with: the account name and the scopes it requests.
 */
public final class ClientOptions {
    public final String accountName;
    public final Set scopes;

    public ClientOptions(String accountName, Set scopes) {
        this.accountName = accountName;
        this.scopes = scopes;
    }
}
