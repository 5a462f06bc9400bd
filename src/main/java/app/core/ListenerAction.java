package app.core;

/**
 * An event to deliver to one listener: dispatchTo calls the listener with the event's data.
 */
public interface ListenerAction {

    void dispatchTo(Object dispatcher);
}
