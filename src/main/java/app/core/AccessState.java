/*
 * Holds a user's access as an immutable value whose equality uses both flags, so two reports of
 * the same state compare equal.
 */
package app.core;

/**
 * A user's access as last reported by the server: whether the app may be used at all, and
 * whether the user has pro.
 */
public final class AccessState {
    public final boolean granted;
    public final boolean hasPro;

    public AccessState(boolean granted, boolean hasPro) {
        this.granted = granted;
        this.hasPro = hasPro;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccessState)) {
            return false;
        }
        AccessState that = (AccessState) other;
        return granted == that.granted && hasPro == that.hasPro;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are Boolean.hashCode's values for true and false; granted without pro
        // hashes to 1231 * 31 + 1237 = 39398.
        return (granted ? 1231 : 1237) * 31 + (hasPro ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "AccessState(granted=" + granted + ", hasPro=" + hasPro + ")";
    }
}
