/*
 * Because the counter is atomic, several threads can increment it without being handed the same
 * id.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Shared counter, starting at zero, that gives each feedback message its id.
 */
public final class IdGenerator {
    public static final AtomicLong nextId = new AtomicLong();
}
