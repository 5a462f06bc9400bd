package app.core;

public final class DefaultLauncherCheck extends SuspendBlock implements BinaryFunction {
    public final ShortcutCoordinator this$0;

    /**
     * @param $this Shortcut Setup Coordinator that owns the shortcutSource dependency
     */
    public DefaultLauncherCheck(ShortcutCoordinator $this, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.this$0 = $this;
    }

    /**
     * Each invocation runs on a fresh block. The value argument is unused.
     */
    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        return new DefaultLauncherCheck(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        kotlinx.coroutines.CoroutineScope p1Cast = (kotlinx.coroutines.CoroutineScope) p1;
        return ((DefaultLauncherCheck) create((kotlin.coroutines.Continuation) p2, p1Cast)).invokeSuspend(UnitResult.INSTANCE);
    }

    /**
     * Rethrows a failed prior result before reading. The casts require shortcutSource to be an
     * AppComponent2 holding a LauncherAppsWrapper.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        ResultChecker.throwOnFailure($result);
        LauncherAppsWrapper handler = (LauncherAppsWrapper) this.this$0.getShortcutOps();
        return handler.isShortcutManagerReady();
    }
}
