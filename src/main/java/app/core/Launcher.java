/*
 * Holds the home screen's views, handler, adapters and activity launcher as public mutable fields
 * that other code reads and writes directly. Nothing here assigns them, so each stays null until
 * set from outside. dragState is the only final field: its one instance lives as long as the
 * Launcher, and only its active flag changes.
 */
package app.core;

import android.os.Handler;
import android.view.View;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import dralalio.launcher.ui.ElasticDragDismissFrameLayout;

// The home screen's views and state shared by its deferred actions.
public class Launcher {
    public Object popupController;
    public View focusTarget;
    public Handler handler;
    public View rootView;
    public ElasticDragDismissFrameLayout dragLayout;
    public final DragState dragState = new DragState();
    public View overlayView;
    public ListAdapter listAdapter;
    public RecyclerView recyclerView;
    public ActivityLauncher activityLauncher;

    public static final class DragState {
        public boolean active;
    }
}
