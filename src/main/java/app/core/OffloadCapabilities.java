/*
 * Mutable builder for three offload flags that checks them in build before passing itself to
 * OffloadSupport. The no-argument constructor starts every flag false.
 */
package app.core;

public final class OffloadCapabilities {
    public boolean formatSupported;
    public boolean secondaryAttrA;
    public boolean secondaryAttrB;

    public OffloadCapabilities(final boolean formatSupported, final boolean secondaryAttrA, final boolean secondaryAttrB) {
        this.formatSupported = formatSupported;
        this.secondaryAttrA = secondaryAttrA;
        this.secondaryAttrB = secondaryAttrB;
    }

    public OffloadCapabilities() {
        this(false, false, false);
    }

    public final OffloadSupport build() {
        // Either secondary flag needs the primary one: (false, true, false) throws, while (true,
        // false, true) or all false build normally.
        if (!this.formatSupported && (this.secondaryAttrA || this.secondaryAttrB)) {
            throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
        }
        return new OffloadSupport(this);
    }
}
