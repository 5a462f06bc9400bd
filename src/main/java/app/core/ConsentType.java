/*
 * Lists the four consent kinds; their ordinals follow the declaration order.
 */
package app.core;

// Kinds of user consent.
public enum ConsentType {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
