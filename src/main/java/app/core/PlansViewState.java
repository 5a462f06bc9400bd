/*
 * Value object pairing an offer list with user data and exposing both through OfferStateOwner
 * getters. Equality, hash code and text form all derive from these two fields, so instances
 * holding equal lists and data compare equal.
 */
package app.core;

public final class PlansViewState extends DesyncBase implements OfferStateOwner {
    public final OfferList offers;
    public final UserData userData;

    public PlansViewState(OfferList offerList, UserData userData) {
        this.offers = offerList;
        this.userData = userData;
    }

    @Override
    public final UserData getUserData() {
        return this.userData;
    }

    @Override
    public final OfferList getOffers() {
        return this.offers;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlansViewState)) {
            return false;
        }
        OfferList offerList = ((PlansViewState) other).offers;
        OfferList offerList2 = this.offers;
        // Offers are compared first, and a mismatch returns false before userData is read.
        if (!ObjectUtils.equal(offerList2, offerList)) {
            return false;
        }
        return ObjectUtils.equal(this.userData, ((PlansViewState) other).userData);
    }

    @Override
    public final int hashCode() {
        OfferList offerList = this.offers;
        // Null fields contribute 0; with offers hashing to 2 and userData to 5, the result is
        // 2*31+5 = 67.
        int code = offerList == null ? 0 : offerList.hashCode();
        int ault = code * 31;
        UserData niagaraUserData = this.userData;
        return ault + (niagaraUserData != null ? niagaraUserData.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sBuilder = new StringBuilder("ViewAllPlans(offers=");
        sBuilder.append(this.offers);
        sBuilder.append(", niagaraldUserData=");
        sBuilder.append(this.userData);
        sBuilder.append(')');
        return sBuilder.toString();
    }
}
