/*
 * Immutable holder whose values are typed as Object, so readers must cast them before use.
 */
package app.core;

/** The current price option (value) and the previous one (footer) of an offer, either may be null. */
public final class PricePair {
    public final Object value;
    public final Object footer;

    public PricePair(Object value, Object footer) {
        this.value = value;
        this.footer = footer;
    }
}
