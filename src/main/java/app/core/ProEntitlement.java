/*
 * Holds a single query; each implementation alone decides what counts as pro.
 */
package app.core;

/**
 * One of the user's purchase entitlements; it says whether it grants pro.
 */
public interface ProEntitlement {
    boolean isPro();
}
