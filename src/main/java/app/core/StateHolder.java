/*
 * A single mutable slot for a panel's state; the field is volatile, so a value set on one thread
 * is seen by readers on others.
 */
package app.core;

/** Holds the current state of a screen panel; the search menu's holder is built from its menu source. */
public final class StateHolder {
    public final MenuSource menuSource;
    public volatile Object value;

    public StateHolder(MenuSource menuSource) {
        this.menuSource = menuSource;
    }

    public final void setValue(Object value) {
        this.value = value;
    }
}
