/*
 * One static AtomicInteger is shared by every thread and updated without locks.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared count of the tasks that have run.
 */
public final class RunCounter {
    public static final AtomicInteger counter = new AtomicInteger();
}
