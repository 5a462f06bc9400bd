package app.core;

// Store of counts of events that were dropped before upload.
public interface StreamHolder {
}
