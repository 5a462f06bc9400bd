/*
 * Pairs a Resources object with a package name as an immutable value type whose equality, hash
 * code and text form all cover both fields.
 */
package app.core;

import android.content.res.Resources;

public final class IconPackResources {

    public final String packageName;

    public final Resources resources;

    public IconPackResources(Resources resources, String packageName) {
        this.resources = resources;
        this.packageName = packageName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IconPackResources)) {
            return false;
        }
        IconPackResources iconPackResources = (IconPackResources) obj;
        // Two instances are equal only when both the Resources objects and the package names
        // match, so the same package with different Resources is a different value.
        return Equality.areEqual(this.resources, iconPackResources.resources) && Equality.areEqual(this.packageName, iconPackResources.packageName);
    }

    @Override
    public final int hashCode() {
        // Computes packageName's hash plus 31 times the resources hash, using the same two fields
        // as equals; a null field makes this throw NullPointerException.
        return this.packageName.hashCode() + (this.resources.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "IconPackResources(resources=" + this.resources + ", packageName=" + this.packageName + ')';
    }
}
