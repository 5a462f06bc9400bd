/*
 * Base for view transitions: subclasses must handle onEnter and onExit, while captureValues and
 * onDetach do nothing by default.
 */
package app.core;

import android.view.ViewGroup;

public abstract class ViewTransition {
    public boolean entering;
    public boolean exiting;

    public abstract void onEnter(ViewGroup viewGroup);

    public abstract void onExit(ViewGroup viewGroup);

    public void captureValues(androidx.transition.TransitionValues transitionValues) {
    }

    public void onDetach(ViewGroup viewGroup) {
    }
}
