package app.core;

/**
 * A listener registered with an event source; events are posted to it through
 * {@link TaskDispatcher}.
 */
public final class ListenerRegistration {
    /** Receives source events. */
    public interface Listener {
        void onEvent(SourceEvent event);
    }

    public final Listener listener;

    public ListenerRegistration(Listener listener) {
        this.listener = listener;
    }
}
