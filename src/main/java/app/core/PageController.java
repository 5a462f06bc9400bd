/*
 * Keeps the messenger and owns a main-thread coroutine scope for page bind tasks; of the
 * constructor arguments, only the messenger is stored.
 */
package app.core;

/**
 * Controller of the pages of the home screen: binds page items to their views on its own main
 * scope; the icon provider it is given refreshes a page view before the bind task runs.
 */
public final class PageController {
    public final Messenger viewUpdater;
    /**
     * MainScope runs on the main dispatcher with a supervisor job, so one failed child does not
     * cancel the others.
     */
    public final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();

    public PageController(Messenger messenger, GestureHelper gestureHelper, AppConfig appConfig, Indexer indexer, Marker2 marker, AppDatabase database, ShortcutDao feature, ActionHandler actionHandler, ModelType24 launcherApps, CallbackRegistry callbacks, Validator validator, Marker7 tracker, FetchFlags fetchFlags, Settings2 settings) {
        // Only the messenger is stored.
        this.viewUpdater = messenger;
    }
}
