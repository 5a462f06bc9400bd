package app.core;

import java.io.Closeable;

/**
 * Represents a resource that can be closed.
 */
public interface ManagedResource extends Closeable {}
