/*
 * All three flags start false and are plain fields, read and written with no synchronization.
 */
package app.core;

/**
 * Mutable flags shared between a picker sheet and its callbacks: dirty is set once a choice
 * changed, enabled says whether the choices apply, active once the picker was started.
 */
public final class PickerContext {
    public boolean dirty;
    public boolean enabled;
    public boolean active;
}
