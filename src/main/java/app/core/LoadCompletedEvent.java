package app.core;

// A load finished; kind tells completed (1) from cancelled.
public final class LoadCompletedEvent {
    public final LoadEventDispatcher dispatcher;
    public final IdSource info;
    public final MediaLoadInfo loadInfo;
    public final int kind;

    public LoadCompletedEvent(LoadEventDispatcher dispatcher, IdSource info, MediaLoadInfo loadInfo, int kind) {
        this.dispatcher = dispatcher;
        this.info = info;
        this.loadInfo = loadInfo;
        this.kind = kind;
    }
}
