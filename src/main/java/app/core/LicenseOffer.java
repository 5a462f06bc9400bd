/*
 * Value object for one offer: two opaque price objects compared by content. equals and hashCode
 * both go through Objects on the same two fields, so equal offers hash alike and either field may
 * be null. Two offers with equal prices and both alternatives null are equal.
 */
package app.core;

import java.util.Objects;

/**
 * One license tier's offer: its price option and, where the backend gives one, an alternative
 * price option for the same tier.
 */
public final class LicenseOffer {
    public final Object price;
    public final Object alternativePrice;

    public LicenseOffer(Object price, Object alternativePrice) {
        this.price = price;
        this.alternativePrice = alternativePrice;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LicenseOffer)) {
            return false;
        }
        LicenseOffer that = (LicenseOffer) other;
        return Objects.equals(price, that.price) && Objects.equals(alternativePrice, that.alternativePrice);
    }

    @Override
    public int hashCode() {
        return Objects.hash(price, alternativePrice);
    }

    @Override
    public String toString() {
        return "LicenseOffer(price=" + price + ", alternativePrice=" + alternativePrice + ")";
    }
}
