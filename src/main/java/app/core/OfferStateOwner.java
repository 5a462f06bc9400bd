/*
 * Lets a purchase screen state hand over its user data and its loaded offers.
 */
package app.core;

/**
 * A purchase screen state that carries the loaded offers and the user's data.
 */
public interface OfferStateOwner {

    UserData getUserData();

    /**
     * The offers the screen shows.
     */
    OfferList getOffers();

    /** Current and previous price of the offer in view; null while none is known. */
    default PricePair getValue2() {
        // By default no price pair is given; implementers override this to supply one.
        return null;
    }
}
