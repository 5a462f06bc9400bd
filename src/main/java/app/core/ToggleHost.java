/*
 * Base fragment holding a public, reassignable reference to the view of its first pane.
 */
package app.core;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A fragment that switches between two panes; toggleView is the pane shown first, visible while
 * that pane is active.
 */
public abstract class ToggleHost extends Fragment {
    public View toggleView;
}
