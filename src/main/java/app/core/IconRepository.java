/*
 * Loads an icon by asking the item to load itself, keeping an emitter and a filter alongside;
 * fetchIcon holds all of the behavior.
 */
package app.core;

/** Icon data repository that publishes through the emitter and filters entries with the given filter. */
public final class IconRepository {
    public final Emitter emitter;
    public final Filter filter;

    public IconRepository(Emitter emitter, Filter filter) {
        this.emitter = emitter;
        this.filter = filter;
    }

    /** Loads the item's icon; a resumed fetch (item null) has nothing left to do. */
    public Object fetchIcon(AbstractIconItem item, android.content.Context context, kotlin.coroutines.Continuation continuation) {
        // With a null item the continuation must be a SuspendCaller, or the cast throws.
        return item != null ? item.loadIcon(context, continuation) : ((SuspendCaller) continuation).result;
    }
}
