package app.core;

import dralalio.launcher.notification.NotificationListener;

import java.util.ArrayList;

// Listeners registered under one lock; activeListener() is the connected notification listener, if any.
public final class ListenerRegistry {
    public final Object lock = new Object();
    public final ArrayList<StateListener> listeners = new ArrayList<>();

    public static NotificationListener activeListener() {
        return NotificationListener.instance;
    }
}
