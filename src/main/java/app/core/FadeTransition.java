/*
 * toPlatform builds a new platform Fade with the stored mode on every call. Modes 1 and 2 match
 * Fade.IN and Fade.OUT.
 */
package app.core;

/** Fades views in (mode 1) or out (mode 2). */
public final class FadeTransition extends ItemInfo {
    public final int mode;

    public FadeTransition(int mode) {
        this.mode = mode;
    }

    @Override
    public android.transition.Transition toPlatform() {
        return new android.transition.Fade(mode);
    }
}
