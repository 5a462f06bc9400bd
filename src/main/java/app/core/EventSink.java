/*
 * Fans analytics events out to registered listeners, each stamped with elapsed realtime and its
 * item; getTarget takes the item from defaults.mode, which callers set.
 */
package app.core;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Analytics event bus of the media player. Each event carries a time stamp for the item it is
 * about, an event type id and the event object, and goes to every registered listener.
 */
public class EventSink {
    /** Receives the events sent on the bus. */
    public interface Listener {
        void onEvent(Stamp stamp, int eventType, Object event);
    }

    /** When an event happened and which item it belongs to (null when none). */
    public static final class Stamp {
        public final long realtimeMs;
        public final ExecutorHandle item;

        public Stamp(long realtimeMs, ExecutorHandle item) {
            this.realtimeMs = realtimeMs;
            this.item = item;
        }
    }

    /** The item the player currently reads, in {@link #mode}. */
    public static final class Defaults {
        public Object mode;
    }

    public final Defaults defaults = new Defaults();
    /**
     * Copy-on-write list: send walks a snapshot, so listeners may register or unregister during a
     * send without changing that send.
     */
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    /** A stamp for now and the item currently read. */
    public Stamp getTarget() {
        // mode must be null or an ExecutorHandle; anything else fails the cast with
        // ClassCastException.
        return resolve((ExecutorHandle) this.defaults.mode);
    }

    /** A stamp for now and the given item. */
    public Stamp resolve(ExecutorHandle item) {
        // elapsedRealtime counts milliseconds since boot, deep sleep included, so stamps stay in
        // order when the wall clock is changed.
        return new Stamp(SystemClock.elapsedRealtime(), item);
    }

    /** Sends an event stamped now, with no event type. */
    public void send(Object event) {
        send(resolve(null), 0, event);
    }

    public void send(Stamp stamp, int eventType, Object event) {
        for (Listener listener : this.listeners) {
            // An exception from one listener ends the send, and the listeners after it do not get
            // the event.
            listener.onEvent(stamp, eventType, event);
        }
    }
}
