package app.core;

import java.io.IOException;

// Told when a LoadTask completes, is cancelled or fails.
public interface LoaderCallback {
    void updateTimeline(LoadTask task, long elapsedRealtimeMs, long loadDurationMs);

    void onSeekCompleted(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    LoadAction onLoadError(LoadTask task, IOException error, int errorCount);
}
