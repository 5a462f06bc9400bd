package app.core;

import java.io.IOException;

// A unit of loading work run by a loader thread.
public interface LoadTask {
    void load() throws IOException;

    void cancelLoad();
}
