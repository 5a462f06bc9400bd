/*
 * Holds only a package name fixed at construction; it has no methods.
 */
package app.core;

// Applies the icon pack of a package; owner of the apply-preview dialog.
public final class IconPackApplier {
    public final String packageName;

    public IconPackApplier(String packageName) {
        this.packageName = packageName;
    }
}
