package app.core;

// Loads emoji metadata in the background and reports to the callback.
public interface MetadataLoader {
    void initializeEmoji(LoadCallback callback);
}
