package app.core;

// Changes to the repository waiting to be applied, in arrival order.
public final class ChangeQueue extends java.util.concurrent.ConcurrentLinkedQueue<Object> {
}
