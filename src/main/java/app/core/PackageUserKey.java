/*
 * A key made of a package name and a profile serial, with value equality, hashing and short text.
 */
package app.core;

import java.util.Objects;

/**
 * Key of one package in one user profile, the profile given by its serial number. Two keys are
 * equal when both parts are.
 */
public final class PackageUserKey {
    public final String packageName;
    public final long serial;

    public PackageUserKey(String packageName, long serial) {
        this.packageName = packageName;
        this.serial = serial;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PackageUserKey)) return false;
        PackageUserKey that = (PackageUserKey) other;
        // Compares the serial first; Objects.equals lets two null package names count as equal.
        return serial == that.serial && Objects.equals(packageName, that.packageName);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys share a hash.
        return Objects.hash(packageName, serial);
    }

    @Override
    public String toString() {
        // Package "pkg" with serial 10 prints as "pkg#10".
        return packageName + "#" + serial;
    }
}
