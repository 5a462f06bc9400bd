package app.core;

// Identity key under which a listener is registered.
public final class ListenerKey {
    public final Object listener;

    public ListenerKey(Object listener) {
        this.listener = listener;
    }
}
