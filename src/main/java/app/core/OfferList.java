/*
 * Holds up to three licence offers as a value object, so two lists with the same offers compare
 * equal and hash alike.
 */
package app.core;

import java.util.Objects;

/**
 * The pro offers on sale: one per license tier, any of which may be missing.
 */
public final class OfferList {
    /**
     * Any of the three offers may be null; equals, hashCode and toString all accept null.
     */
    public final LicenseOffer monthly;
    public final LicenseOffer yearly;
    public final LicenseOffer lifetime;

    /**
     * Stores the offers as given, with no copy or check.
     */
    public OfferList(LicenseOffer monthly, LicenseOffer yearly, LicenseOffer lifetime) {
        this.monthly = monthly;
        this.yearly = yearly;
        this.lifetime = lifetime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OfferList)) {
            return false;
        }
        OfferList that = (OfferList) other;
        // Objects.equals treats two missing offers as equal, so a list with no monthly offer still
        // matches another with none.
        return Objects.equals(monthly, that.monthly) && Objects.equals(yearly, that.yearly)
                && Objects.equals(lifetime, that.lifetime);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal lists always get equal
        // hashes.
        return Objects.hash(monthly, yearly, lifetime);
    }

    @Override
    public String toString() {
        // Null offers print as "null" in the text.
        return "OfferList(monthly=" + monthly + ", yearly=" + yearly + ", lifetime=" + lifetime + ")";
    }
}
