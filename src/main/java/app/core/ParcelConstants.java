/*
 * Holds one int constant and cannot be instantiated. DEFAULT_FLAG is the value passed as the flags
 * argument of writeToParcel.
 */
package app.core;

/**
 * Constants of the parcel calls made to remote services. DEFAULT_FLAG is the plain
 * writeToParcel flag (no PARCELABLE_WRITE_RETURN_VALUE).
 */
public final class ParcelConstants {
    public static final int DEFAULT_FLAG = 0;

    private ParcelConstants() {
    }
}
