/*
 * Wraps the request of an upload that has not run yet.
 */
package app.core;

// An upload waiting to run.
public final class UploadTask {
    public final UploadRequest request;

    public UploadTask(UploadRequest request) {
        this.request = request;
    }
}
