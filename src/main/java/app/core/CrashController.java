/*
 * Mutable hub for the crash reporter's parts. Flags are recorded under the object's lock, and
 * prepared is a one-way switch.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

// Works for the crash reporter: its stores, sender, worker and the flags it has been given.
public class CrashController {
    public Object fileStore;
    public Object idProvider;
    public Object reportSender;
    public Object reportCoordinator;
    public Object crashHandler;
    public Object workerHolder;
    public String sessionId;
    public Object userMetadata;
    public boolean prepared;
    public final Map<String, Boolean> flags = new HashMap<>();

    public static void prepare(CrashController controller) {
        // Nothing in the shown code sets prepared back to false.
        controller.prepared = true;
    }

    public synchronized void submitFlag(String key, Boolean value) {
        // A repeated key replaces the earlier value, and a null value is stored as null.
        flags.put(key, value);
    }

    public String currentSessionId() {
        return sessionId;
    }
}
