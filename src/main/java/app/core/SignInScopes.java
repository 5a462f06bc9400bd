/*
 * Exposes ScopeSet NONE; loading the class also builds profile and email Scopes.
 */
package app.core;

import com.google.android.gms.common.api.Scope;

public abstract class SignInScopes {
    public static final ScopeSet NONE = new ScopeSet(0);

    static {
        new Scope("profile");
        new Scope("email");
    }
}
