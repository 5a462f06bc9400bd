/*
 * Holds only a mutable priority, which is zero until a caller sets it.
 */
package app.core;

// A component registrar found by service loading; lower priority sorts first.
public class PrimaryComponent {
    public int priority;
}
