/*
 * Immutable pair of a backend name and an upload priority.
 */
package app.core;

// Where events go: a backend name and the priority to upload with.
public final class TransportTarget {
    public final String backendName;
    public final UploadPriority priority;

    public TransportTarget(String backendName, UploadPriority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public TransportTarget withPriority(UploadPriority priority) {
        // Returns a copy with the new priority while the original keeps its own, so a target can
        // be shared.
        return new TransportTarget(backendName, priority);
    }
}
