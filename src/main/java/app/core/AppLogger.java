/*
 * Shared static logging state: a single LogChannel reachable as both LOCK and log, plus a handler
 * array and a listener list.
 */
package app.core;

import java.util.ArrayList;

public abstract class AppLogger
{
    public static final LogChannel LOCK = new LogChannel();
    public static final LogChannel log = LOCK;
    public static volatile LogHandler[] handlers = new LogHandler[0];
    public static final ArrayList listeners = new ArrayList<>();
}
