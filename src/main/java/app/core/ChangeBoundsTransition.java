/*
 * An item whose platform form is a new ChangeBounds transition on every call.
 */
package app.core;

/** Animates changes of view bounds. */
public final class ChangeBoundsTransition extends ItemInfo {
    @Override
    public android.transition.Transition toPlatform() {
        return new android.transition.ChangeBounds();
    }
}
