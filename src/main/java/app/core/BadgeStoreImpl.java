/*
 * Keeps its change listeners in a public list that other code adds to and reads directly.
 */
package app.core;

import java.util.ArrayList;

/**
 * The store of the Pro entitlement state; keeps the listeners registered for its changes.
 */
public class BadgeStoreImpl implements BadgeStore {
    public final ArrayList listeners = new ArrayList();
}
