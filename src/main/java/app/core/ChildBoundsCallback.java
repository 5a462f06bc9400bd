/*
 * Lets one layout routine work along either axis: the implementation maps an index to a child and
 * reports start and end coordinates for the parent and for each child.
 */
package app.core;

import android.view.View;

// Bounds of a parent and its children along one axis.
public interface ChildBoundsCallback {
    View childAt(int index);

    int parentStart();

    int parentEnd();

    int childStart(View child);

    int childEnd(View child);
}
