/*
 * Single-method callback through which host contexts receive events.
 */
package app.core;

/** A host context that reacts to host events. */
public interface HostContext3 {
    void handle(HostEvent event);
}
