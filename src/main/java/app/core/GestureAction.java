/*
 * Pairs a gesture key with its action string, as GestureRepository stores them in preferences.
 */
package app.core;

/** A gesture and the action assigned to it. */
public final class GestureAction {
    public final String gesture;
    public final String action;

    public GestureAction(String gesture, String action) {
        this.gesture = gesture;
        this.action = action;
    }
}
