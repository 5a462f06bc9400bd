/*
 * Base for action sheets: subclasses supply the root view and the expand and collapse animation,
 * while the base keeps the container, the host, the spring and the expanded flag.
 */
package app.core;

import android.view.View;

/** A bottom sheet of actions that springs between collapsed and expanded heights. */
public abstract class ActionSheet {
    /** The sheet's container. */
    public static final class Parent {
        public final View frame;

        public Parent(View frame) {
            this.frame = frame;
        }
    }

    /** Spring moving the sheet towards a target height. */
    public interface Spring {
        void setTarget(int value);
    }

    public final Parent parent;
    public final Object host;
    public final Spring springIn;
    /**
     * Mutable and never written by this class, so it holds whatever subclasses set.
     */
    public boolean isExpanded;

    public ActionSheet(Parent parent, Object host, Spring springIn) {
        this.parent = parent;
        this.host = host;
        this.springIn = springIn;
    }

    public abstract View getRootView();

    public abstract void animateTo(boolean expanded);
}
