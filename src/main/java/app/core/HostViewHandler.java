/*
 * Callback given an activity host and one of its views.
 */
package app.core;

import android.view.View;

/** Handles a view shown in an activity host. */
public interface HostViewHandler {
    void handle(ActivityHost host, View view);
}
