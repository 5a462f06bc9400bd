/*
 * Two-method contract: run the work now, or accept a runnable through submit.
 */
package app.core;

/**
 * A piece of work that can be run on demand.
 */
public interface TaskRunner {
    void run();

    void submit(Runnable task);
}
