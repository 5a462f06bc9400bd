/*
 * Value holding an offer list and user data for a subscription view. Both are exposed through
 * OfferStateOwner getters, and equals and hashCode compare both fields, either of which may be
 * null.
 */
package app.core;

/**
 * Subscription view state offering only the yearly plan.
 */
public final class YearlyOfferViewState extends DesyncBase implements OfferStateOwner {

    public final OfferList offers;

    public final UserData userData;

    public YearlyOfferViewState(OfferList offers, UserData userData) {
        this.offers = offers;
        this.userData = userData;
    }

    @Override
    public final UserData getUserData() {
        return userData;
    }

    @Override
    public final OfferList getOffers() {
        return offers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another YearlyOfferViewState can be equal, so a different OfferStateOwner with the
        // same fields is not.
        if (!(o instanceof YearlyOfferViewState)) return false;
        YearlyOfferViewState that = (YearlyOfferViewState) o;
        return Objects2.areEqual(offers, that.offers)
                && Objects2.areEqual(userData, that.userData);
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0, so two states with both fields null are equal and both hash to
        // 0.
        int result = offers != null ? offers.hashCode() : 0;
        result = 31 * result + (userData != null ? userData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ViewSubOnlyYearly(offers=" + offers + ", niagaraldUserData=" + userData + ")";
    }
}
