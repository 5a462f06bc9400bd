/*
 * Keeps two counters for lazily built components; only initializedCount is atomic and safe for
 * concurrent increments.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Owner of lazily initialized components; it counts how many were created and how many of them
 * finished initializing.
 */
public class ComponentOwner {
    public int createdCount;
    public final AtomicInteger initializedCount = new AtomicInteger();
}
