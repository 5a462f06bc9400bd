/*
 * Immutable record of the chosen media session: its controller, sequence number and paired
 * notification row. toString reads the controller's package name, so it needs a non-null
 * controller.
 */
package app.core;

import android.media.session.MediaController;

/**
 * The media session shown as active: its controller, the notification paired with it and the
 * sequence number the pairing was chosen with, which changes only when another session is chosen.
 */
public final class ActiveMediaSession {
    public final MediaController controller;
    public final int sequence;
    public final SuspendOwnerState notification;

    public ActiveMediaSession(MediaController controller, int sequence, SuspendOwnerState notification) {
        this.controller = controller;
        this.sequence = sequence;
        this.notification = notification;
    }

    @Override
    public String toString() {
        return "ActiveMediaSession(controller=" + controller.getPackageName() + ", sequence=" + sequence
                + ", notification=" + notification + ")";
    }
}
