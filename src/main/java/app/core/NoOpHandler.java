/*
 * Accepts every emitted value, discards it and returns the unit result directly.
 */
package app.core;

public final class NoOpHandler implements ValueCollector {
    public static final NoOpHandler INSTANCE = new NoOpHandler();

    @Override
    public final Object emit(Object param, kotlin.coroutines.Continuation continuation) {
        return UnitResult.INSTANCE;
    }
}
