/*
 * Two-argument suspend lambda whose body rethrows a failed resume and then calls the manager's
 * reloadFonts. create binds a copy to a completion, and invoke runs that copy at once, so each run
 * gets its own instance.
 */
package app.core;

import kotlin.jvm.functions.Function2;

// Reloads the fonts after the font type changed.
public final class FontReloadBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    private final FontManager manager;

    public FontReloadBlock(FontManager manager, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.manager = manager;
    }

    @Override
    public kotlin.coroutines.Continuation<Object> create(kotlin.coroutines.Continuation<Object> completion, Object value) {
        return new FontReloadBlock(manager, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((FontReloadBlock) create((kotlin.coroutines.Continuation<Object>) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        // Runs only after throwOnFailure returns, so a failed resume never reloads the fonts.
        manager.reloadFonts();
        return kotlin.Unit.INSTANCE;
    }
}
