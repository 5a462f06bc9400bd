/*
 * Holds one process-wide transport, created on the first getInstance call, whose uploader keeps a
 * list of every target handed to upload. The lock on getInstance makes concurrent first calls
 * share one instance.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

// Process-wide event transport; its uploader sends pending events of a target.
public final class TransportService {
    private static TransportService instance;
    public final Uploader uploader = new Uploader();

    public static synchronized TransportService getInstance() {
        if (instance == null) {
            instance = new TransportService();
        }
        return instance;
    }

    public static final class Uploader {
        public final List<TransportTarget> uploaded = new ArrayList<>();

        /**
         * Appends under the uploader's lock, so the same target can appear more than once.
         */
        public synchronized void upload(TransportTarget target, int attempt) {
            uploaded.add(target);
        }
    }
}
