/*
 * Wraps one optional UserData value. Equality, hashing and the text form all depend only on that
 * field.
 */
package app.core;

public final class ProDesync extends DesyncBase {
    public final UserData niagaraUserData;

    public ProDesync(UserData userData) {
        this.niagaraUserData = userData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProDesync)) {
            return false;
        }
        return Objects2.equal(this.niagaraUserData, ((ProDesync) obj).niagaraUserData);
    }

    @Override
    public final int hashCode() {
        UserData userData = this.niagaraUserData;
        // A null UserData hashes to 0 instead of throwing, so instances with no user data can
        // still be used as keys.
        if (userData == null) {
            return 0;
        }
        return userData.hashCode();
    }

    @Override
    public final String toString() {
        return "ProDesync(niagaraldUserData=" + this.niagaraUserData + ")";
    }
}
