/*
 * Two-argument suspend lambda that rethrows a failed resume and then calls reloadFonts on the
 * manager. create copies the captured manager, request and id into a new task bound to a
 * completion. invoke builds that copy and runs its body at once.
 */
package app.core;

import kotlin.jvm.functions.Function2;

// Loads the requested fonts again in the background.
public final class FontLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final FontManager manager;
    private final FontRequest request;
    private final int id;

    public FontLoadTask(FontManager manager, FontRequest request, int id) {
        // A null completion gives a template task. Running always goes through invoke, which
        // creates a bound copy first.
        this(manager, request, id, null);
    }

    public FontLoadTask(FontManager manager, FontRequest request, int id, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.manager = manager;
        this.request = request;
        this.id = id;
    }

    @Override
    public kotlin.coroutines.Continuation<Object> create(kotlin.coroutines.Continuation<Object> completion, Object value) {
        return new FontLoadTask(manager, request, id, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((FontLoadTask) create((kotlin.coroutines.Continuation<Object>) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        manager.reloadFonts();
        return kotlin.Unit.INSTANCE;
    }
}
