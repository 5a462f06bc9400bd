/*
 * Priority is mutable and defaults to 0 until set.
 */
package app.core;

// A secondary component registrar found by service loading; lower priority sorts first.
public class SecondaryComponent {
    public int priority;
}
