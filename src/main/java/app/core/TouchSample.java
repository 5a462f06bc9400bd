/*
 * Reusable touch point that is filled in place from an event or copied from another sample.
 */
package app.core;

import android.view.MotionEvent;

/**
 * Position and time of one touch point.
 */
public final class TouchSample {
    public float x;
    public float y;
    public long time;

    public void set(MotionEvent event) {
        // Raw coordinates are on the screen, not relative to the view that received the event.
        this.x = event.getRawX();
        this.y = event.getRawY();
        this.time = event.getEventTime();
    }

    public void set(TouchSample other) {
        this.x = other.x;
        this.y = other.y;
        this.time = other.time;
    }
}
