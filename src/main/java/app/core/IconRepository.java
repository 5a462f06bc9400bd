package app.core;

/** Icon data repository that publishes through the emitter and filters entries with the given filter. */
public final class IconRepository {
    public final Emitter emitter;
    public final Filter filter;

    public IconRepository(Emitter emitter, Filter filter) {
        this.emitter = emitter;
        this.filter = filter;
    }
}
