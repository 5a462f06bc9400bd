/*
 * Immutable record of one crash event. Every field is set once in the constructor, and the parts
 * are held as plain objects, so their actual types depend on whoever builds and encodes the event.
 */
package app.core;

/**
 * One event of a crash report session: when and of what type it happened, with the app, device,
 * log and rollouts parts written out by LogEventEncoder.
 */
public final class CrashEvent {
    public final long timestamp;
    public final String type;
    public final Object app;
    public final Object device;
    public final Object log;
    public final Object rollouts;

    public CrashEvent(long timestamp, String type, Object app, Object device, Object log, Object rollouts) {
        this.timestamp = timestamp;
        this.type = type;
        this.app = app;
        this.device = device;
        this.log = log;
        this.rollouts = rollouts;
    }
}
