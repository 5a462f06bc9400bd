/*
 * Stores a network type and a mobile subtype as an immutable pair, with value-based equality and
 * hashing over both fields. Either field may be null: equals compares nulls as equal to each
 * other, and hashCode counts a null field as 0. The toString output lists both fields by name.
 */
package app.core;

public final class NetworkConnectionInfo extends NetworkInfoBase {

    public final MobileSubtype mobileSubtype;

    public final NetworkType networkType;

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NetworkInfoBase)) {
            return false;
        }
        NetworkConnectionInfo other = (NetworkConnectionInfo) o;
        NetworkType networkType = this.networkType;
        // The two fields are compared one after the other and null-safely; the method returns true
        // only when both match.
        if (networkType == null ? other.networkType == null : networkType.equals(other.networkType)) {
            MobileSubtype mobileSubtype = this.mobileSubtype;
            MobileSubtype mobileSubtype2 = other.mobileSubtype;
            if (mobileSubtype == null) {
                if (mobileSubtype2 == null) {
                    return true;
                }
            } else if (mobileSubtype.equals(mobileSubtype2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        NetworkType networkType = this.networkType;
        // With both fields null the result is (0 ^ 1000003) * 1000003, which wraps around int to
        // -721379959, and then that value ^ 0.
        int hashCode = ((networkType == null ? 0 : networkType.hashCode()) ^ 1000003) * 1000003;
        MobileSubtype mobileSubtype = this.mobileSubtype;
        return (mobileSubtype != null ? mobileSubtype.hashCode() : 0) ^ hashCode;
    }
}
