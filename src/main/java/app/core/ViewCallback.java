/*
 * Exposes a list's children by index, plus start and end coordinates along one axis for each child
 * and for the parent.
 */
package app.core;

import android.view.View;

/**
 * Bounds of a list's children and of the list itself along its layout axis, used to tell which
 * children are visible.
 */
public interface ViewCallback {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
