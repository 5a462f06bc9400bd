package app.core;

/**
 * A purchase screen state that carries the loaded offers and the user's data.
 */
public interface OfferStateOwner {

    UserData getUserData();

    OfferList getOffers();
}
