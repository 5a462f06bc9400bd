/*
 * Callback that receives an int and two long values describing progress.
 */
package app.core;

public interface ProgressCallback {
    void onProgress(int i, long j, long j2);
}
