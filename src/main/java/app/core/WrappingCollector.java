/*
 * Forwards each emitted value and its continuation to the wrapped collector and returns that
 * call's result, so any suspension passes straight through.
 */
package app.core;

/** Collector that passes every value on to the wrapped collector. */
public final class WrappingCollector implements ValueCollector<Object> {
    public final ValueCollector collector;

    public WrappingCollector(ValueCollector collector, kotlin.coroutines.Continuation completion) {
        this.collector = collector;
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return collector.emit(value, continuation);
    }
}
