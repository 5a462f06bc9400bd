/*
 * Thin wrapper over an ArrayList: add keeps duplicates and order, and remove drops only the first
 * equal entry.
 */
package app.core;

import java.util.ArrayList;

/**
 * Ordered list of lifecycle observers.
 */
public final class ObserverList {
    public final ArrayList<ObserverEntry> items = new ArrayList<>();

    public void add(ObserverEntry entry) {
        this.items.add(entry);
    }

    public void remove(ObserverEntry entry) {
        this.items.remove(entry);
    }
}
