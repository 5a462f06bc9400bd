/*
 * Base holder of one request payload fixed at construction; the class is open for subclassing.
 */
package app.core;

// One request handed to a worker.
public class TaskRequest {
    public final Object payload;

    public TaskRequest(Object payload) {
        this.payload = payload;
    }
}
