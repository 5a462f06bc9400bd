/*
 * Coroutine block that forces the item's lazily built intent, so the computed value is cached
 * before a later start reads it.
 */
package app.core;

/** Builds the shortcut's intent off the click, so a later start finds it ready. */
public final class ShortcutJob extends ScopeBlock {
    public final ShortcutItem item;

    public ShortcutJob(ShortcutItem item, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.item = item;
    }

    @Override
    public ScopeBlock copy(kotlin.coroutines.Continuation completion) {
        return new ShortcutJob(item, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure passed in from an earlier step is rethrown here, before the lazy is touched.
        ResultChecker.throwOnFailure(result);
        ((kotlin.Lazy) item.intentLazy).getValue();
        return UnitResult.INSTANCE;
    }
}
