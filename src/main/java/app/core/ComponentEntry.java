/*
 * A value object that pairs two non-null strings, compares and hashes by both, and prints them in
 * a LibraryVersion{...} form.
 */
package app.core;

/**
 * One library registered in the component container: its name and its version, written as
 * "name/version" in the user-agent key of {@link ComponentSetKey}.
 */
public final class ComponentEntry {
    public final String packageName;
    public final String className;

    public ComponentEntry(String packageName, String className) {
        // Both fields are checked here, so equals and hashCode never meet a null.
        if (packageName == null) {
            throw new NullPointerException("Null libraryName");
        }
        if (className == null) {
            throw new NullPointerException("Null version");
        }
        this.packageName = packageName;
        this.className = className;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ComponentEntry)) {
            return false;
        }
        ComponentEntry entry = (ComponentEntry) other;
        return this.packageName.equals(entry.packageName) && this.className.equals(entry.className);
    }

    @Override
    public final int hashCode() {
        // Multiplication binds tighter than XOR, so this is ((h1 ^ 1000003) * 1000003) ^ h2, with
        // int overflow wrapping silently; equal entries always hash alike.
        return (this.packageName.hashCode() ^ 1000003) * 1000003 ^ this.className.hashCode();
    }

    @Override
    public final String toString() {
        return "LibraryVersion{libraryName=" + this.packageName + ", version=" + this.className + "}";
    }
}
