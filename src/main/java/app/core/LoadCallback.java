package app.core;

import java.io.IOException;

// Told when a LoadTask completes, is cancelled or fails; a failure answers whether to retry.
public interface LoadCallback {
    void onLoadFinished(LoadTask task, long elapsedMs, long durationMs);

    void onLoadCancelled(LoadTask task, long elapsedMs, long durationMs, boolean released);

    RetryDecision onLoadFailed(LoadTask task, IOException error, int errorCount);
}
