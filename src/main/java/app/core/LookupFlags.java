/*
 * Int constants for app lookups; an int flag left at its default of 0 therefore reads as
 * ALL_PROFILES.
 */
package app.core;

/** Flags of app lookups. */
public final class LookupFlags {
    /** Only apps of the current user. */
    public static final int USER_ONLY = 1;
    /** Apps of every profile. */
    public static final int ALL_PROFILES = 0;

    private LookupFlags() {
    }
}
