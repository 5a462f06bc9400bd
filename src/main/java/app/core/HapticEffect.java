/*
 * Value that pairs a fallback effect id with a composition, plus the controller that plays them.
 * attachTo plays nothing itself; it hands this effect and the view to owner.play.
 */
package app.core;

import android.view.View;

/**
 * A haptic effect made by VisibilityController: a composition of primitives, and the predefined
 * effect played instead on devices that cannot play all of them.
 */
public final class HapticEffect {
    public final VisibilityController owner;
    public final int fallbackEffect;
    public final ShapeBuilder composition;

    public HapticEffect(VisibilityController owner, int fallbackEffect, ShapeBuilder composition) {
        this.owner = owner;
        this.fallbackEffect = fallbackEffect;
        this.composition = composition;
    }

    /** Plays the effect for the given view; nothing happens when the view has haptics off. */
    public final void attachTo(View view) {
        owner.play(this, view);
    }
}
