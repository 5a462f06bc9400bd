/*
 * Holds, fixed at construction, the consumer that receives each new Boolean value of a dialog
 * toggle.
 */
package app.core;

/**
 * A setting switched on and off from a dialog toggle; the setter stores the new value.
 */
public final class ToggleSettings {
    public final androidx.core.util.Consumer<Boolean> setter;

    public ToggleSettings(androidx.core.util.Consumer<Boolean> setter) {
        this.setter = setter;
    }
}
