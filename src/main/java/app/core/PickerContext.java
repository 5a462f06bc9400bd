package app.core;

/**
 * Mutable flags shared between a picker sheet and its callbacks: dirty is set once a choice
 * changed, enabled says whether the choices apply.
 */
public final class PickerContext {
    public boolean dirty;
    public boolean enabled;
}
