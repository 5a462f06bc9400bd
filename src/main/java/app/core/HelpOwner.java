/*
 * Mutable holder with three public fields, all null at construction; clear resets only format and
 * leaves handler and listener set.
 */
package app.core;

/**
 * Holder a sample stream fills when it reads a format instead of a sample: the format read last.
 */
public final class HelpOwner {
    /** The format read last; null until one is read. */
    public Object format;
    /** Handler that events are posted to; null drops them. */
    public Object handler;
    /** Listener the posted events reach. */
    public Object listener;

    public HelpOwner() {
    }

    /** Forgets the held format. */
    public void clear() {
        format = null;
    }
}
