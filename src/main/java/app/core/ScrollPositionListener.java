/*
 * Bridges the generic gesture callback to the scrollbar's own events. The inherited change, start
 * and stop calls forward to the gesture methods, and destroy does nothing by default.
 */
package app.core;

// Gesture and layout events of the scrollbar; the drag event's change is the gesture change.
public interface ScrollPositionListener extends GestureCallback {
    void onGestureChanged(SecondaryItem event);

    void onGestureStart();

    void onGestureEnd();

    void onLayoutChanged();

    void onFlingStart();

    default void onChanged(SecondaryItem item) {
        onGestureChanged(item);
    }

    default void onStart() {
        onGestureStart();
    }

    default void onStop() {
        onGestureEnd();
    }

    default void onDestroy() {
    }
}
