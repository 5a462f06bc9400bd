package app.core;

import java.io.IOException;

// A load failed with error; cancelled tells whether it will not be retried.
public final class LoadErrorEvent {
    public final LoadEventDispatcher dispatcher;
    public final IdSource info;
    public final MediaLoadInfo loadInfo;
    public final IOException error;
    public final boolean cancelled;

    public LoadErrorEvent(LoadEventDispatcher dispatcher, IdSource info, MediaLoadInfo loadInfo, IOException error, boolean cancelled) {
        this.dispatcher = dispatcher;
        this.info = info;
        this.loadInfo = loadInfo;
        this.error = error;
        this.cancelled = cancelled;
    }
}
