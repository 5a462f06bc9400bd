/*
 * Single-method interface, so any handler can be passed as a lambda.
 */
package app.core;

// Receives update messages.
public interface MessageSink {
    void dispatch(UpdateMessage message);
}
