package app.core;

/**
 * Loads the icon of a stored shortcut for its item; a suspend call, so it may return
 * {@link CoroutineSingletons#COROUTINE_SUSPENDED}.
 */
public interface Reporter {
    /**
     * @param badged whether the icon gets the profile badge
     * @param refresh whether a cached icon is reloaded
     */
    Object fetch(DatabaseShortcutItem item, boolean badged, boolean refresh, kotlin.coroutines.Continuation continuation);
}
