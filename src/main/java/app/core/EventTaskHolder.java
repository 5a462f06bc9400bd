package app.core;

// Work item queued on a WorkerState.
public interface EventTaskHolder extends QueuedItem {
}
