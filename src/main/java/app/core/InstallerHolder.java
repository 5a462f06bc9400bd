/*
 * Pairs a shared logger with a client. Each Client starts its own HandlerThread in its constructor
 * and exposes a Handler on that thread's looper, so work posted through getHandler runs off the
 * caller's thread, in the order it was posted.
 */
package app.core;

import android.os.Handler;
import android.os.HandlerThread;

// The in-app update installer; its client is null when no store service can be reached.
public final class InstallerHolder {
    public static final Logger3 logger = new Logger3("AppUpdateService");
    public final Client client;

    public InstallerHolder(Client client) {
        this.client = client;
    }

    /** Connection to the store's update service; requests run on its own thread. */
    public static final class Client {
        private final Handler handler;

        public Client(String name) {
            HandlerThread thread = new HandlerThread(name);
            // Started before getLooper, which returns null for a thread that is not yet alive.
            thread.start();
            handler = new Handler(thread.getLooper());
        }

        public Handler getHandler() {
            return handler;
        }
    }
}
