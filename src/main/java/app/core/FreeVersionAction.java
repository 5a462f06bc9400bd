/*
 * Invoking it ignores all three arguments and returns Unit at once, without suspending. The
 * constructor keeps host and id but drops the continuation it is given.
 */
package app.core;

// "Use free version" button of the pro prompt: nothing is bought, the sheet just closes.
public final class FreeVersionAction implements SuspendFunction {
    public final ProPromptHost host;
    public final int id;

    public FreeVersionAction(ProPromptHost host, kotlin.coroutines.Continuation<?> continuation, int id) {
        this.host = host;
        this.id = id;
    }

    @Override
    public Object invoke(Object sheetHost, Object view, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
