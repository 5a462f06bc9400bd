/*
 * Factory selected by kind; each invoke builds a new object, and any kind other than 28 throws
 * IllegalStateException naming it.
 */
package app.core;

/**
 * Creates a value on first use, picked by kind: 28 gives an unlocked coroutine mutex.
 */
public final class IndexedLambda implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 28) {
            return kotlinx.coroutines.sync.MutexKt.Mutex(false);
        }
        throw new IllegalStateException("No value of kind " + kind);
    }
}
