/*
 * getRequiredScopes returns a raw Set, so callers get no element type.
 */
package app.core;

import java.util.Set;

/**
 * A service client that names the scopes it needs when connecting without a sign-in.
 */
public interface ScopedClient {
    Set getRequiredScopes();
}
