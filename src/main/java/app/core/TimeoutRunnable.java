package app.core;

/** The action a TimeoutWatcher runs when a timeout expires. */
public interface TimeoutRunnable extends Runnable {
}
