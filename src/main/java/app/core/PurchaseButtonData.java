/*
 * Value object pairing a button's primary and secondary text with its click action, with equality
 * and hashing over all three fields.
 */
package app.core;

public final class PurchaseButtonData {
    public final CharSequence primaryText;
    public final CharSequence secondaryText;
    public final ContextClickAction onClick;

    public PurchaseButtonData(CharSequence charSequence, CharSequence charSequence2, ContextClickAction onClick) {
        this.primaryText = charSequence;
        this.secondaryText = charSequence2;
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchaseButtonData)) {
            return false;
        }
        PurchaseButtonData purchaseButtonData = (PurchaseButtonData) other;
        // primaryText and onClick are dereferenced directly and must be non-null; secondaryText
        // goes through ObjectUtils.equal.
        return this.primaryText.equals(purchaseButtonData.primaryText) && ObjectUtils.equal(this.secondaryText, purchaseButtonData.secondaryText) && this.onClick.equals(purchaseButtonData.onClick);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.primaryText.hashCode() * 31;
        CharSequence charSequence = this.secondaryText;
        // Computes (p*31 + s)*31 + c, with a null secondaryText counting as 0; for p=1, s=null,
        // c=2 this gives 963.
        return this.onClick.hashCode() + ((hashCode + (charSequence == null ? 0 : charSequence.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "PurchaseButtonData(primaryText=" + this.primaryText + ", secondaryText=" + this.secondaryText + ", onClick=" + this.onClick + ")";
    }
}
