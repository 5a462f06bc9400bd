/*
 * Pairs an Android KeyEvent with the id of the view it is meant for; Target carries only that id,
 * which receivers compare against their own.
 */
package app.core;

import android.view.KeyEvent;

/** A key press routed to a view, matched by the view's id. */
public final class KeyInputEvent {
    public final Target event;
    public final KeyEvent keyEvent;

    public KeyInputEvent(Target event, KeyEvent keyEvent) {
        this.event = event;
        this.keyEvent = keyEvent;
    }

    public static final class Target {
        public final int id;

        public Target(int id) {
            this.id = id;
        }
    }
}
