/*
 * Immutable scroll distance for a purchase view, dy along the vertical axis.
 */
package app.core;

/** A scroll delivered to a purchase view: how far it moved. */
public final class ScrollEvent {
    public final float dy;

    public ScrollEvent(float dy) {
        this.dy = dy;
    }
}
