/*
 * Display-name resolver that never finds a name: every lookup returns null, whatever string is
 * passed.
 */
package app.core;

public final class NullDisplayNameResolver implements DisplayNameResolver {
    @Override
    public final String resolveDisplayName(String str) {
        return null;
    }
}
