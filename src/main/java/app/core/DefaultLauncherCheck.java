package app.core;

public final class DefaultLauncherCheck extends SuspendBlock implements BinaryFunction {
    public final ShortcutCoordinator this$0;

    /**
     * @param $this Shortcut Setup Coordinator that owns the shortcutSource dependency
     */
    public DefaultLauncherCheck(ShortcutCoordinator $this, Continuation2 $completion) {
        super(2, $completion);
        this.this$0 = $this;
    }

    /**
     * Each invocation runs on a fresh block. The value argument is unused.
     */
    @Override
    public final Continuation2 create(Continuation2 completion, Object value) {
        return new DefaultLauncherCheck(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope2 p1Cast = (CoroutineScope2) p1;
        return ((DefaultLauncherCheck) create((Continuation2) p2, p1Cast)).invokeSuspend(UnitResult.INSTANCE);
    }

    /**
     * Rethrows a failed prior result before reading. The casts require shortcutSource to be an
     * AppComponent2 holding a LauncherCallbackHandler.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        ResultChecker.throwOnFailure($result);
        LauncherCallbackHandler handler = (LauncherCallbackHandler) ((AppComponent2) this.this$0.shortcutSource).component;
        return handler.isShortcutManagerReady();
    }
}
