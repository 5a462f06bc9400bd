/*
 * Immutable request naming the untyped destination whose events are to be uploaded.
 */
package app.core;

// Asks for the events of one destination to be uploaded.
public final class UploadRequest {
    public final Object destination;

    public UploadRequest(Object destination) {
        this.destination = destination;
    }
}
