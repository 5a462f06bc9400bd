/*
 * Holds a tip's state object, fixed at construction and never replaced.
 */
package app.core;

/** Controls a tip and its state. */
public class TipController {
    public final Object tipState;

    public TipController(Object tipState) {
        this.tipState = tipState;
    }
}
