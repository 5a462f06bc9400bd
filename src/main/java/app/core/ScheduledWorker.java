/*
 * Hands its executor straight to BaseWorker; initMarker is one static int shared by all instances.
 */
package app.core;

import java.util.concurrent.Executor;

// Worker whose requests are queued on its executor.
public class ScheduledWorker extends BaseWorker {
    public static int initMarker;

    public ScheduledWorker(Executor executor) {
        super(executor);
    }
}
