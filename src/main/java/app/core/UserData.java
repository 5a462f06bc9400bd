/*
 * Immutable value object for account data with value-based equality. equals and hashCode treat all
 * three fields as the identity, while toString prints only the access state.
 */
package app.core;

import java.util.Objects;
import java.util.UUID;

/**
 * The signed-in user's account data: user id, account id and current access state.
 */
public final class UserData {
    public final UUID userId;
    public final String accountId;
    /** The user's access; null while unknown. */
    public final AccessState access;

    public UserData(UUID userId, String accountId, AccessState access) {
        this.userId = userId;
        this.accountId = accountId;
        this.access = access;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserData)) {
            return false;
        }
        UserData that = (UserData) other;
        // Objects.equals allows any field to be null on either side; two instances with equal ids
        // and null access compare equal.
        return Objects.equals(userId, that.userId) && Objects.equals(accountId, that.accountId)
                && Objects.equals(access, that.access);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, which keeps equal instances' hash
        // codes equal.
        return Objects.hash(userId, accountId, access);
    }

    @Override
    public String toString() {
        // The ids identify the user, so they are left out of the text form.
        return "UserData(access=" + access + ")";
    }
}
