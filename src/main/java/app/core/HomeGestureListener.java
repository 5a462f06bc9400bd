package app.core;

import android.view.GestureDetector;

// Gesture callbacks of the home screen.
public interface HomeGestureListener extends GestureDetector.OnGestureListener {
}
