package app.core;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The shared source of list item ids, so items built anywhere never share an id.
 */
public final class HelpIdCounter {
    public static final AtomicInteger counter = new AtomicInteger();

    private HelpIdCounter() {
    }
}
