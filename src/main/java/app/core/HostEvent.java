package app.core;

/** An event delivered to a host context. */
public interface HostEvent {
}
