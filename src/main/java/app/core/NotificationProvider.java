/*
 * Static accessor for the connected listener; the private constructor keeps the class from being
 * instantiated.
 */
package app.core;

import dralalio.launcher.notification.NotificationListener;

/**
 * Access to the notification listener service while the system has it connected.
 */
public final class NotificationProvider {

    private NotificationProvider() {
    }

    /** The connected listener, or null while notification access is off or not yet bound. */
    public static NotificationListener getInstance() {
        // The static field is read on each call; nothing is cached here.
        return NotificationListener.instance;
    }
}
