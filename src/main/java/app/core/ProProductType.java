/*
 * Only two constants exist, so a product's kind is one or the other.
 */
package app.core;

/**
 * The kind of pro product a store product id names: a one-time lifetime purchase or a
 * subscription.
 */
public enum ProProductType {
    PRO_LIFETIME,
    PRO_SUBSCRIPTION
}
